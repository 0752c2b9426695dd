package j2

import androidx.compose.ui.text.style.TextAlign

/** TextAlign from its value (3 = Center, 4 = Justify); a value class hashes to its value. */
fun f(value: Int): TextAlign = TextAlign.values().first { it.hashCode() == value }
