package l5

import androidx.compose.ui.graphics.Color

/** R8 host of accompanist's `BlackScrimmed` transform. */
object b_2 {
    /**
     * Stands for `BlackScrimmed`, which accompanist keeps private: its public equivalent is the
     * setters' default transform, which [a_2.c] and [a_2.a] use when given this null.
     */
    @JvmField val b: ((Color) -> Color)? = null
}
