/*
 * Loads a painter resource under an explicit composer. It runs a composable lambda that stores
 * painterResource's result in a local, then returns that local.
 */
package v1

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource

object b_2 {
    /** painterResource(id) in its compiled form. */
    @JvmStatic
    fun a(id: Int, composer: Composer): Painter {
        // Because painter is lateinit, reading it throws if the lambda did not run and assign it.
        lateinit var painter: Painter
        val read: @Composable () -> Unit = { painter = painterResource(id) }
        @Suppress("UNCHECKED_CAST")
        (read as (Composer, Int) -> Unit).invoke(composer, 0)
        return painter
    }
}
