package y1

import androidx.compose.ui.text.TextRange

/** TextRange's Companion under the shrinker's name; b is TextRange.Zero packed (start high, end low). */
object w_2 {
    @JvmField
    val b: Long = TextRange.Zero.let { (it.start.toLong() shl 32) or (it.end.toLong() and 0xFFFFFFFFL) }
}
