/*
 * Holds three composable wrappers built once when the object is first used. Each pairs a fixed
 * numeric key with a lambda and false, and they are reused on every access rather than rebuilt per
 * composition. The first renders an async image's content, the second draws a 30-unit refresh icon
 * tinted from LocalAppColors, and the third shows MessagePlaceholder. Each one follows the same
 * pattern: it draws unless a masked check on its changed flags and composer.s() both hold, in
 * which case it calls composer.u().
 */
package phonedetails.screen

import androidx.compose.ui.Modifier
import androidx.compose.runtime.Composer
import coil.compose.SubcomposeAsyncImageScope
import k0.*

import app.theme.LocalAppColors
import com.lorlarix.phonesfree.R
import f0.d2_2

object ScreenLambdas {
    // Кэшированный lambda для содержимого SubcomposeAsyncImage
    val subcomposeImageLambda: s0.a_2 = s0.a_2(
        -1715863676,
        { subcomposeImage: SubcomposeAsyncImageScope, composer: Composer, changedSubcompose: Int ->
            var changedSubcompose = changedSubcompose
            
            // When the bits under 0xE are zero, 4 or 2 is added depending on
            // composer.H(subcomposeImage).
            if ((changedSubcompose and 0xE) == 0) {
                changedSubcompose = changedSubcompose or (if (composer.H(subcomposeImage)) 4 else 2)
            }
            // For example, incoming 16 with H false gives 18; (18 and 91) is 18, so composer.s()
            // decides whether to draw. Only bits under 14 are passed down.
            if ((changedSubcompose and 91) != 18 || !composer.s()) {
                w4.p_2.b(subcomposeImage, null, null, null, null, null, 0.0f, null, composer, changedSubcompose and 14, 127)
            } else {
                composer.u()
            }
        },
        false
    )
    
    // Кэшированный lambda для иконки обновления
    val refreshIconLambda: s0.a_2 = s0.a_2(
        126206659,
        { composer: Composer, changedIcon: Int ->
            if ((changedIcon and 11) != 2 || !composer.s()) {
                // The painter comes from R.drawable.ic_refresh, and the tint is the iconTint field
                // of the LocalAppColors value.
                d2_2.a(
                    v1.b_2.a(R.drawable.ic_refresh, composer), 
                    "Refresh icon", 
                    androidx.compose.foundation.layout.f.e(Modifier, 30),
                    composer.I(LocalAppColors).iconTint,
                    composer, 
                    440, 
                    0
                )
            } else {
                composer.u()
            }
        },
        false
    )
    
    // Кэшированный lambda для SectionDivider
    val defaultScreenLambda: s0.a_2 = s0.a_2(
        1949049714,
        { composer: Composer, changed: Int ->
            if ((changed and 11) != 2 || !composer.s()) {
                // Passes flags 0 regardless of the changed value it received.
                MessagePlaceholder(composer, 0)
            } else {
                composer.u()
            }
        },
        false
    )
}
