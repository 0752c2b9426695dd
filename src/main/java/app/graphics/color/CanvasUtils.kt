/*
 * Holds a shared default Android Canvas and unwraps a DrawCanvas into its native Canvas.
 */
@file:JvmName("CanvasUtils")

package app.graphics.color

import android.graphics.Canvas
import androidx.compose.ui.graphics.nativeCanvas

@JvmField
val placeholderCanvas: Canvas = Canvas()

fun toAndroidCanvas(canvas: DrawCanvas): Canvas {
    // The cast throws ClassCastException for any DrawCanvas that is not an AndroidDrawCanvas.
    return (canvas as AndroidDrawCanvas).nativeCanvas
}
