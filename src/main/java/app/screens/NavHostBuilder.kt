/*
 * Registers three navigation routes on a NavGraphBuilder and gives each its screen;
 * ScreenComposables.mainScreen passes an instance to the navigation host with main_screen as the
 * start route.
 */
package app.screens

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composer
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.NavType
import androidx.navigation.navArgument
import androidx.navigation.compose.n_2
import app.firststart.MainScreenContent
import phoneslist.actions.PhonesListScreen
import androidx.compose.runtime.Composable

/**
 * Implements the graph-builder function type, so an instance can be handed over where a builder
 * lambda is expected; vm is the controller given to the main and list screens.
 */
class NavHostBuilder(@JvmField val vm: NavHostController) : (NavGraphBuilder) -> Unit {
    override fun invoke(navHost: NavGraphBuilder) {
        n_2.a(navHost, "main_screen", null, s0.a_2(-1340260460, { _: AnimatedContentScope, _: NavBackStackEntry, composer: Composer, _: Int ->
            val screen: @Composable () -> Unit = { MainScreenContent.MainScreen(vm) }
            (screen as (Composer, Int) -> Unit)(composer, 1)
        }, true), 126)

        // The route placeholder and the navArgument name are the same string, so renaming one
        // means renaming the other.
        n_2.a(navHost, "list_screen/{country_phones_page_url}", listOf(
            navArgument(
                "country_phones_page_url",
                {
                    type = NavType.StringType
                }
            )
        ), s0.a_2(-43067459, { _: AnimatedContentScope, _: NavBackStackEntry, composer: Composer, _: Int ->
            val screen: @Composable () -> Unit = { PhonesListScreen(vm) }
            (screen as (Composer, Int) -> Unit)(composer, 1)
        }, true), 124)

        // Content comes from mainNavEntry in ScreenComposables.kt, which shows PhoneDetailsScreen
        // without the controller.
        n_2.a(navHost, "details_screen/{phone_details_page_url}", listOf(
            navArgument(
                "phone_details_page_url",
                {
                    type = NavType.StringType
                }
            )
        ), mainNavEntry, 124)
    }
}
