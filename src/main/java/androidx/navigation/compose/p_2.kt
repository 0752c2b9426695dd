/*
 * Rebuilds a nav controller from saved state: it makes a fresh controller through q_2's factory,
 * then restores the bundle into it.
 */
package androidx.navigation.compose

import android.content.Context
import android.os.Bundle
import androidx.navigation.NavHostController

/** Restore half of the nav controller's saver: a new controller for [context] given the saved state. */
class p_2(private val context: Context) : (Bundle) -> NavHostController? {
    override fun invoke(state: Bundle): NavHostController = q_2(context).invoke().apply { restoreState(state) }
}
