package androidx.compose.ui.platform

import androidx.compose.ui.text.AnnotatedString

typealias n1_2 = ClipboardManager

fun ClipboardManager.a(text: AnnotatedString) = setText(text)
