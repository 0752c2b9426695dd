/*
 * Gives a readable static entry for drawing a Coil SubcomposeAsyncImage slot's content, forwarding
 * every argument unchanged, composer and trailing ints included, to w4.p_2.b.
 */
package image

import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import coil.compose.SubcomposeAsyncImageScope

/** Readable name of Coil's compiled `SubcomposeAsyncImageContent` (the same as `w4.p_2.b`). */
object SubcomposeContent {
    /**
     * Like any composable, it must be called during composition with the active composer.
     */
    fun render(
        scope: SubcomposeAsyncImageScope, modifier: Modifier?, painter: Painter?, contentDescription: String?,
        alignment: Alignment?, contentScale: ContentScale?, alpha: Float, colorFilter: ColorFilter?,
        composer: Composer, i: Int, i2: Int,
    ) = w4.p_2.b(scope, modifier, painter, contentDescription, alignment, contentScale, alpha, colorFilter, composer, i, i2)
}
