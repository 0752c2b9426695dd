/*
 * Calls NavHost from positional arguments plus a default bitmask. A parameter's bit, counted from
 * 0 in declaration order, makes that parameter take NavHost's default instead of the given value.
 * The call runs inside a composable lambda that is invoked with the caller's composer.
 */
package androidx.navigation.compose

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController

private typealias Enter = AnimatedContentTransitionScope<NavBackStackEntry>.() -> EnterTransition
private typealias Exit = AnimatedContentTransitionScope<NavBackStackEntry>.() -> ExitTransition

/** Host of `NavHost` in its compiled shape (composer, `$changed`, `$default`). */
object r_2 {
    /**
     * `NavHost(navController, startDestination, modifier, contentAlignment, route, enter, exit,
     * popEnter, popExit, builder)`; a parameter whose bit of [default] is set takes NavHost's default.
     */
    @JvmStatic
    fun b(
        navController: NavHostController, startDestination: String, modifier: Modifier?, contentAlignment: Alignment?,
        route: String?, enterTransition: Enter?, exitTransition: Exit?, popEnterTransition: Enter?,
        popExitTransition: Exit?, builder: (NavGraphBuilder) -> Unit, composer: Composer, changed: Int, default: Int,
    ) {
        // Bit n set means parameter n was not given; for example, default 4 (bit 2) makes the
        // modifier plain Modifier.
        val given = { bit: Int -> default and (1 shl bit) == 0 }
        val content: @Composable () -> Unit = {
            val m = if (given(2) && modifier != null) modifier else Modifier
            val align = if (given(3) && contentAlignment != null) contentAlignment else Alignment.TopStart
            val r = if (given(4)) route else null
            if (given(5) && given(6) && enterTransition != null && exitTransition != null) {
                // Custom transitions are used only when enter and exit are both given and
                // non-null; the pop transitions then fall back to them, so default 384 (bits 7 and
                // 8) reuses enter and exit.
                NavHost(navController, startDestination, m, align, r, enterTransition, exitTransition,
                    if (given(7) && popEnterTransition != null) popEnterTransition else enterTransition,
                    if (given(8) && popExitTransition != null) popExitTransition else exitTransition, builder = builder)
            } else {
                // Otherwise every transition, including any given pop ones, takes NavHost's
                // default.
                NavHost(navController, startDestination, m, align, r, builder = builder)
            }
        }
        // The lambda is invoked as a (Composer, Int) function with the caller's composer and no
        // changed flags.
        @Suppress("UNCHECKED_CAST")
        (content as (Composer, Int) -> Unit).invoke(composer, 0)
    }
}
