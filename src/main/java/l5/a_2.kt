/*
 * Wraps a system UI controller for one view and window, and offers colour setters that take packed
 * colour values, choosing the controller's overload by whether a transform was given.
 */
package l5

import android.view.View
import android.view.Window
import androidx.compose.ui.graphics.Color
import com.google.accompanist.systemuicontroller.SystemUiController

/**
 * R8 name of accompanist's AndroidSystemUiController for [view] and [window]; [c] and [a] are its
 * two four-argument colour setters. A null transform is accompanist's default one (see [b_2.b]).
 */
class a_2(view: View, window: Window?) {
    /**
     * Created once per wrapper, so both setters act on the same window; each Long colour is
     * rebuilt with Color(ULong), which reads Compose's packed colour bits.
     */
    private val controller: SystemUiController = SystemUiControllers.create(view, window)

    /** `setSystemBarsColor(color, darkIcons, isNavigationBarContrastEnforced, transform)`. */
    fun c(color: Long, darkIcons: Boolean, contrastEnforced: Boolean, transform: ((Color) -> Color)?) =
        if (transform == null) controller.setSystemBarsColor(Color(color.toULong()), darkIcons, contrastEnforced)
        else controller.setSystemBarsColor(Color(color.toULong()), darkIcons, contrastEnforced, transform)

    /** `setNavigationBarColor(color, darkIcons, navigationBarContrastEnforced, transform)`. */
    fun a(color: Long, darkIcons: Boolean, contrastEnforced: Boolean, transform: ((Color) -> Color)?) =
        if (transform == null) controller.setNavigationBarColor(Color(color.toULong()), darkIcons, contrastEnforced)
        else controller.setNavigationBarColor(Color(color.toULong()), darkIcons, contrastEnforced, transform)
}
