/*
 * Bridges a call in Compose's raw calling form to material3 Surface. The content arrives untyped
 * and is cast to a composable lambda, and each argument whose bit is set in the mask falls back to
 * Surface's own default.
 */
package i0

import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp
import f0.colorOf

object f0_2 {
    /**
     * material3 Surface(modifier, shape, color, tonalElevation, content) in its compiled form: bit i
     * of [default] set means parameter i (modifier 0, shape 1, color 2, contentColor 3, tonalElevation 4)
     * takes its real default.
     */
    @JvmStatic
    fun a(modifier: Modifier?, shape: Shape?, color: Any?, tonalElevation: Float, content: Any, composer: Composer, changed: Int, default: Int) {
        // For example, default = 0b10100 keeps the given modifier and shape but uses the theme's
        // surface colour and zero tonal elevation.
        val given = { bit: Int -> default and (1 shl bit) == 0 }
        @Suppress("UNCHECKED_CAST")
        val body = content as @Composable () -> Unit
        // The colour is resolved inside the lambda because MaterialTheme.colorScheme can be read
        // only during composition.
        val surface: @Composable () -> Unit = {
            val background = if (given(2)) colorOf(color) else androidx.compose.material3.MaterialTheme.colorScheme.surface
            Surface(
                modifier = if (given(0) && modifier != null) modifier else Modifier,
                shape = if (given(1) && shape != null) shape else RectangleShape,
                color = background,
                tonalElevation = if (given(4)) tonalElevation.dp else 0.dp,
                content = body,
            )
        }
        @Suppress("UNCHECKED_CAST")
        (surface as (Composer, Int) -> Unit).invoke(composer, 0)
    }
}
