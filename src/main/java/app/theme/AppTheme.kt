/*
 * Defines the app's light and dark colour sets and provides them to composables. AppTheme picks a
 * set from darkTheme, places it in LocalAppColors, and feeds the set's background to a material3
 * colour scheme, so readers of AppColors and readers of MaterialTheme agree. appColors and
 * AppTheme.colors read the set back. AppTheme.appTheme lets callers that hold a composer and a
 * default mask run the same theme.
 */
package app.theme

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.Immutable
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.graphics.Color

/** The app's colours; every screen reads them through [LocalAppColors]. */
@Immutable
class AppColors(
    val isLight: Boolean,
    private val backgroundColor: Color,
    val gradientStart: Color,
    val gradientEnd: Color,
    val cardBackground: Color,
    val textPrimary: Color,
    val secondaryText: Color,
    val textBlack: Color,
    val iconTint: Color,
    val favouriteIcon: Color,
    val tabRowBackground: Color,
    val border: Color,
    val borderLight: Color,
    val accent: Color,
    val onlineStatus: Color,
    val usedStatus: Color,
    val offlineStatus: Color,
    val error: Color,
    val bg300: Color,
    val overlay: Color,
) {
    /** The background as a packed colour value, the form the decompiled callers pass on. */
    fun background(): Long = backgroundColor.value.toLong()
    /**
     * An alias of textPrimary, so callers using either name get the same colour.
     */
    val textColor: Color get() = textPrimary
}

/**
 * This is LocalAppColors' default, so a composable outside AppTheme still gets these light
 * colours.
 */
val LightAppColors = AppColors(
    isLight = true, backgroundColor = Color(0xFFF3F6FB), gradientStart = Color(0xFF9FA8DA),
    gradientEnd = Color(0xFFB39DDB), cardBackground = Color.White, textPrimary = Color(0xFF1B1F2A),
    secondaryText = Color(0xFF5A6275), textBlack = Color.Black, iconTint = Color(0xFF5A6275),
    favouriteIcon = Color(0xFFFFB300), tabRowBackground = Color(0xFFC5CAE9), border = Color(0xFFC5CAD6),
    borderLight = Color(0xFFE3E7EF), accent = Color(0xFF1E88E5), onlineStatus = Color(0xFF81C784),
    usedStatus = Color(0xFFFFD54F), offlineStatus = Color(0xFFE57373), error = Color(0xFFC62828),
    bg300 = Color(0xFFE0E0E0), overlay = Color.Transparent,
)

val DarkAppColors = AppColors(
    isLight = false, backgroundColor = Color(0xFF121621), gradientStart = Color(0xFF7986CB),
    gradientEnd = Color(0xFF9575CD), cardBackground = Color(0xFF1E2433), textPrimary = Color(0xFFECEFF6),
    secondaryText = Color(0xFFA9B0C2), textBlack = Color(0xFFECEFF6), iconTint = Color(0xFFA9B0C2),
    favouriteIcon = Color(0xFFFFCA28), tabRowBackground = Color(0xFF9FA8DA), border = Color(0xFF3A4257),
    borderLight = Color(0xFF2A3144), accent = Color(0xFF64B5F6), onlineStatus = Color(0xFF388E3C),
    usedStatus = Color(0xFFF9A825), offlineStatus = Color(0xFFC62828), error = Color(0xFFEF9A9A),
    bg300 = Color(0xFF2A3144), overlay = Color.Transparent,
)

/**
 * A static local: when the provided set changes, everything under the provider recomposes, and the
 * set changes only when darkTheme flips between the two constants.
 */
val LocalAppColors: ProvidableCompositionLocal<AppColors> = staticCompositionLocalOf { LightAppColors }

/** The same colours under the name the banner reads. */
val LocalColors: ProvidableCompositionLocal<AppColors> get() = LocalAppColors

@Composable
@ReadOnlyComposable
fun appColors(): AppColors = LocalAppColors.current

/** Gives its content the app's colours (light or dark) and a matching material3 theme. */
@Composable
fun AppTheme(darkTheme: Boolean = isSystemInDarkTheme(), content: @Composable () -> Unit) {
    val colors = if (darkTheme) DarkAppColors else LightAppColors
    // background() gives the colour's ULong value as a Long, and toULong restores the same bits,
    // so the scheme's background matches the set's exactly.
    val scheme = if (darkTheme) darkColorScheme(background = Color(colors.background().toULong()))
    else lightColorScheme(background = Color(colors.background().toULong()))
    CompositionLocalProvider(LocalAppColors provides colors) {
        // MaterialTheme sits inside the provider, so content sees both the app colours and the
        // matching scheme.
        MaterialTheme(colorScheme = scheme, content = content)
    }
}

object AppTheme {
    /**
     * This is the same CompositionLocal object as the top-level one, so providing either reaches
     * readers of both.
     */
    @JvmField
    val LocalAppColors: ProvidableCompositionLocal<AppColors> = app.theme.LocalAppColors

    val colors: AppColors
        @Composable @ReadOnlyComposable get() = app.theme.LocalAppColors.current

    /** AppTheme in the compiled form the decompiled callers use: bit 0 of [default] means darkTheme takes its default. */
    fun appTheme(darkTheme: Boolean, content: (androidx.compose.runtime.Composer, Int) -> Any?,
                 composer: androidx.compose.runtime.Composer, changed: Int, default: Int) {
        // When bit 0 of default is set, the system setting is read at composition; default 1
        // ignores darkTheme even when it is true.
        val block: @Composable () -> Unit = {
            AppTheme(if (default and 1 != 0) isSystemInDarkTheme() else darkTheme) {
                // currentComposer here is the inner scope's composer, so content joins the theme's
                // composition.
                content(androidx.compose.runtime.currentComposer, 0)
            }
        }
        // The composable lambda is invoked as a (Composer, Int) function with the caller's
        // composer and changed flags.
        @Suppress("UNCHECKED_CAST")
        (block as (androidx.compose.runtime.Composer, Int) -> Unit)(composer, changed)
    }
}
