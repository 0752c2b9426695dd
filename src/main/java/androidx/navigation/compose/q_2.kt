/*
 * Creates a NavHostController with the Compose and dialog navigators registered; p_2's restore
 * path uses this same factory.
 */
package androidx.navigation.compose

import android.content.Context
import androidx.navigation.NavHostController

/**
 * Initial value of the remembered nav controller: a controller for [context] with the Compose
 * and dialog navigators (navigation-compose's own factory is private; these are its public parts).
 */
class q_2(private val context: Context) : () -> NavHostController {
    /**
     * Graphs holding composable or dialog destinations can be set only after these navigators are
     * added.
     */
    override fun invoke(): NavHostController = NavHostController(context).apply {
        navigatorProvider.addNavigator(ComposeNavigator())
        navigatorProvider.addNavigator(DialogNavigator())
    }
}
