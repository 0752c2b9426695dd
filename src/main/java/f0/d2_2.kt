/*
 * Calls material Icon from Compose's raw calling form, turning the default bitmask into a choice
 * of which optional arguments are passed.
 */
package f0

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter

object d2_2 {
    /** material Icon(painter, contentDescription, modifier, tint) in its compiled form. */
    @JvmStatic
    fun a(painter: Painter, contentDescription: String?, modifier: Modifier?, tint: Any?, composer: Composer, changed: Int, default: Int) {
        val content: @Composable () -> Unit = {
            if (default and 8 != 0) {
                Icon(painter, contentDescription, if (default and 4 == 0 && modifier != null) modifier else Modifier)
            } else {
                Icon(painter, contentDescription, if (default and 4 == 0 && modifier != null) modifier else Modifier, colorOf(tint))
            }
        }
        @Suppress("UNCHECKED_CAST")
        (content as (Composer, Int) -> Unit).invoke(composer, 0)
    }
}
