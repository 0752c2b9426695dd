/*
 * Draws a Coil SubcomposeAsyncImage's content from a call that passes every argument plus a
 * Composer and two flag words. Bits 0 to 6 of default stand for modifier through colorFilter, in
 * that order.
 */
package w4

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import coil.compose.SubcomposeAsyncImageContent
import coil.compose.SubcomposeAsyncImageScope

/** R8 host of Coil's `SubcomposeAsyncImageContent` in its compiled shape. */
object p_2 {
    /**
     * `scope.SubcomposeAsyncImageContent(modifier, painter, contentDescription, alignment,
     * contentScale, alpha, colorFilter)`; a parameter whose bit of [default] is set takes the
     * scope's value, as the real defaults do.
     */
    @JvmStatic
    fun b(
        scope: SubcomposeAsyncImageScope, modifier: Modifier?, painter: Painter?, contentDescription: String?,
        alignment: Alignment?, contentScale: ContentScale?, alpha: Float, colorFilter: ColorFilter?,
        composer: Composer, changed: Int, default: Int,
    ) {
        // Infix and binds tighter than ==, so this reads (default and (1 shl bit)) == 0, which is
        // true when the bit is clear. With default = 5, bits 0 and 2 are set, so Modifier and the
        // scope's description are used.
        val given = { bit: Int -> default and (1 shl bit) == 0 }
        // A null modifier, painter, alignment or content scale also falls back, but a null
        // description or color filter is passed on as null.
        val content: @Composable () -> Unit = {
            scope.SubcomposeAsyncImageContent(
                if (given(0) && modifier != null) modifier else Modifier,
                if (given(1) && painter != null) painter else scope.painter,
                if (given(2)) contentDescription else scope.contentDescription,
                if (given(3) && alignment != null) alignment else scope.alignment,
                if (given(4) && contentScale != null) contentScale else scope.contentScale,
                if (given(5)) alpha else scope.alpha,
                if (given(6)) colorFilter else scope.colorFilter,
            )
        }
        @Suppress("UNCHECKED_CAST")
        (content as (Composer, Int) -> Unit).invoke(composer, 0)
    }
}
