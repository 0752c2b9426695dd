/*
 * Adds a moving diagonal gradient background whose sweep is scaled to the element's measured size,
 * which SizeTracker writes back after each layout.
 */
package app.status

import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.unit.IntSize

fun Modifier.shimmer(): Modifier = composed {
    // Starts at zero size, so the first frames animate from 0 to 0 and the gradient has no extent
    // until layout reports a real size and recomposition picks it up.
    val size = remember { mutableStateOf(IntSize(0, 0)) }
    val transition = rememberInfiniteTransition()
    // Sweeps the gradient start from -2 to +2 widths every 800ms; for a width of 100 the start
    // runs from -200 to 200 and the end sits 100 to its right at full height.
    val startOffset = transition.animateFloat(
        -2 * size.value.width.toFloat(), 2 * size.value.width.toFloat(),
        animationSpec = infiniteRepeatable(
            animation = tween(durationMillis = 800)
        )
    )
    val colors = listOf(Color(0xFFB9B5B5), Color(0xFF837F7F), Color(0xFFC2C1C1))
    // remember(size) keeps one tracker for the life of this state.
    background(
        brush = Brush.linearGradient(
            colors = colors,
            start = Offset(startOffset.value, 0f),
            end = Offset(startOffset.value + size.value.width, size.value.height.toFloat())
        )
    ).onGloballyPositioned(remember(size) { SizeTracker(size) })
}
