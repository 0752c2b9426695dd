package androidx.compose.foundation.lazy.layout

import androidx.compose.ui.text.TextRange
import androidx.compose.ui.unit.IntOffset
import unit.packedOf

/** R8 host of several unrelated library statics. */
object w_2 {
    /** IntOffset(x, y), packed. */
    @JvmStatic fun d(x: Int, y: Int): Long = packedOf(IntOffset(x, y))
    /** TextRange(start, end), packed. */
    @JvmStatic fun e(start: Int, end: Int): Long = packedOf(TextRange(start, end))
}
