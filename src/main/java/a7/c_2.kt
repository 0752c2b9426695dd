package a7

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.luminance

/** R8 host of Compose colour helpers. */
object c_2 {
    /** `Color(packed).luminance()`. */
    @JvmStatic fun n(color: Long): Float = Color(color.toULong()).luminance()
}
