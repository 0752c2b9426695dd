package y1

import androidx.compose.ui.text.AnnotatedString

typealias b_2 = AnnotatedString

/** AnnotatedString(text, spanStyles, paragraphStyles, annotations) with no styles: the plain text. */
fun b_2(text: String, spanStyles: Any?, paragraphStyles: Any?, annotations: Any?): AnnotatedString = AnnotatedString(text)

/** getStringAnnotations(tag, start, end). */
fun AnnotatedString.a(start: Int, end: Int, tag: String) = getStringAnnotations(tag, start, end)

val <T> AnnotatedString.Range<T>.a: T get() = item
