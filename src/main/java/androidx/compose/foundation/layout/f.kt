/*
 * Thin wrappers that turn raw numbers into dp and apply Compose's size modifiers to a given
 * modifier chain.
 */
package androidx.compose.foundation.layout

import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** The size modifiers (SizeKt) under the shrinker's names; sizes are in dp. */
object f {
    @JvmField
    val b: Modifier = Modifier.fillMaxSize()

    @JvmStatic
    fun c(modifier: Modifier): Modifier = modifier.fillMaxWidth()

    @JvmStatic
    fun d(modifier: Modifier, height: Float): Modifier = modifier.height(height.dp)

    /**
     * size is an Int, so only whole dp are possible; e(m, 24) sets both width and height to 24.dp.
     */
    @JvmStatic
    fun e(modifier: Modifier, size: Int): Modifier = modifier.size(size.dp)

    @JvmStatic
    fun i(modifier: Modifier, width: Float): Modifier = modifier.width(width.dp)
}
