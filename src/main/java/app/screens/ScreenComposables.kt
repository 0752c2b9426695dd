/*
 * Builds the app's root composition as a chain of stored composable wrappers. The root wrapper
 * runs detailsScreen, which applies AppTheme around surfaceContent. surface passes a background
 * color and systemBarsContent to f0_2.a. systemBars finds the hosting window, hands colors derived
 * from the background to a system bars controller and passes mainScreenContent on. mainScreen
 * creates the navigation controller and starts the NavHostBuilder graph at main_screen. Each
 * function checks its flags first and calls composer.u instead of its body when the check fails.
 */
package app.screens

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.luminance
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composer
import androidx.compose.ui.window.DialogWindowProvider
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import androidx.navigation.NavDestination
import androidx.navigation.Navigator
import k0.*

import android.app.Activity
import android.content.ContextWrapper
import android.view.Window
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalView
import i0.f0_2
import i0.v_2
import phonedetails.screen.PhoneDetailsScreen
import androidx.compose.runtime.Composable
import app.compose.ComposableContent
import l5.a_2
import l5.b_2
import androidx.navigation.compose.r_2 as r_2Compose
import com.google.android.gms.internal.measurement.l4_2
import androidx.navigation.compose.o_2
import androidx.navigation.compose.q_2
import app.theme.AppColors
import app.theme.AppTheme

/**
 * Each top-level wrapper binds a fixed integer key to one ScreenComposables function, so the
 * functions can pass each other on as content.
 */
@JvmField
val mainScreenContent: s0.a_2 = s0.a_2(-1690212042, { composer: Composer, changed: Int ->
    ScreenComposables.mainScreen(composer, changed)
}, false)

@JvmField
val systemBarsContent: s0.a_2 = s0.a_2(1828167281, { composer: Composer, changed: Int ->
    ScreenComposables.systemBars(composer, changed)
}, false)

@JvmField
val surfaceContent: s0.a_2 = s0.a_2(652697302, { composer: Composer, changed: Int ->
    ScreenComposables.surface(composer, changed)
}, false)

@JvmField
val detailsScreenContent: s0.a_2 = s0.a_2(-1675859253, { composer: Composer, changed: Int ->
    ScreenComposables.detailsScreen(composer, changed)
}, false)

/**
 * Route content for details_screen in NavHostBuilder; the back stack entry is ignored here, so
 * PhoneDetailsScreen gets no route argument from this lambda.
 */
@JvmField
val mainNavEntry: s0.a_2 = s0.a_2(-1375866660, { _: AnimatedContentScope, _: NavBackStackEntry, composer: Composer, _: Int ->
    val screen: @Composable () -> Unit = { PhoneDetailsScreen() }
    (screen as (Composer, Int) -> Unit)(composer, 1)
}, false)

object ScreenComposables {
    /** The app's root content in the form MainActivity hands to its ComposeView. */
    @JvmField
    val detailsScreenContent = ComposableContent(app.screens.detailsScreenContent)

    fun mainScreen(
        composer: Composer,
        i: Int
    ) {
        // The body is skipped only when (i and 0xb) equals 2 and composer.s() is true; i = 2 gives
        // 2 and may skip, while i = 0 gives 0 and always runs the body.
        if (((i and 0xb) != 2 || !composer.s())) {
            val navigators = arrayOf<Navigator<out NavDestination>>()
            composer.e(-312215566)
            val context = composer.I(LocalContext)
            val argData = navigators.copyOf()
            val navControllerRestorer = androidx.navigation.compose.p_2(context)
            // l4_2.C receives the empty navigator array and a restorer built from the current
            // context, and its result is cast to NavHostController.
            val navController = l4_2.C(argData, t0.m_2(o_2.e, navControllerRestorer), q_2(context), composer, 4) as NavHostController
            composer.D()
            val navHost = NavHostBuilder(navController)
            // The start route "main_screen" must equal a route registered by NavHostBuilder.
            r_2Compose.b(navController, "main_screen", null, null, null, null, null, null, null, navHost, composer, 8, 508)
        } else {
            composer.u()
        }
    }

    fun systemBars(
        composer: Composer,
        i: Int
    ) {
        if (((i and 0xb) != 2 || !composer.s())) {
            composer.e(-715745933)
            composer.e(1009281237)
            val parent = composer.I(LocalView).parent
            var window: Window? = null
            // A dialog-hosted view yields its window through DialogWindowProvider, which is tried
            // before the activity.
            val windowProvider: DialogWindowProvider? = if (parent is DialogWindowProvider) parent else null
            if (windowProvider != null) {
                window = windowProvider.window
            }
            // Reached when the view's parent is not a DialogWindowProvider or when it returns no window.
            if (window == null) {
                // Walk the context wrappers up to the hosting activity
                var context = composer.I(LocalView).context
                // Unwraps ContextWrapper layers until an Activity is found; a context that is
                // neither ends the loop with window still null.
                while (true) {
                    if (context is Activity) {
                        window = context.window
                        break
                    } else {
                        if (context !is ContextWrapper) break
                        context = context.baseContext
                    }
                }
            }
            composer.D()
            val view = composer.I(LocalView)
            composer.e(511388516)
            // Recreate the controller only when the view or the window changes
            val invalid = composer.H(view) or composer.H(window)
            var next = composer.f()
            // Composer.Empty means nothing is stored yet, so the first composition always builds a
            // new a_2 and passes it to composer.z.
            if (invalid || next == Composer.Empty) {
                next = a_2(view, window)
                composer.z(next)
            }
            composer.D()
            val sysBarsController = next as a_2
            composer.D()
            composer.e(497144096)
            val bgColor = (composer.I(AppTheme.LocalAppColors) as AppColors).background()
            // True only when the luminance of the background is above 0.5, so exactly 0.5 gives false.
            val navIconDark = Color(bgColor.toULong()).luminance() > 0.5f
            val material3Theme = b_2.b
            // c and a receive the same background color and dark-icon flag; a white background has
            // luminance 1.0, giving true, and a black one has 0, giving false.
            sysBarsController.c(bgColor, navIconDark, true, material3Theme)
            val bgColor2 = (composer.I(AppTheme.LocalAppColors) as AppColors).background()
            sysBarsController.a(bgColor2, Color(bgColor2.toULong()).luminance() > 0.5f, true, material3Theme)
            composer.D()
            // Draws with the AppColors background and hosts mainScreenContent, which continues the
            // chain to the navigation host.
            f0_2.a(null, null, (composer.I(AppTheme.LocalAppColors) as AppColors).background(), 0.0f, mainScreenContent, composer, 12582912, 123)
        } else {
            composer.u()
        }
    }

    fun surface(
        composer: Composer,
        i: Int
    ) {
        if (((i and 0xb) != 2 || !composer.s())) {
            // This color comes from v_2.a_6, not from AppTheme.LocalAppColors as in systemBars.
            val bgColor = composer.I(v_2.a_6).background
            f0_2.a(androidx.compose.foundation.layout.f.b, null, bgColor, 0.0f, systemBarsContent, composer, 12582918, 122)
        } else {
            composer.u()
        }
    }

    fun detailsScreen(
        composer: Composer,
        i: Int
    ) {
        if (((i and 0xb) != 2 || !composer.s())) {
            // Passes false and surfaceContent to AppTheme.appTheme, the first step of the chain
            // the root wrapper starts.
            AppTheme.appTheme(false, surfaceContent, composer, 48, 1)
        } else {
            composer.u()
        }
    }
}
