/*
 * Exposes the colour-scheme composition local as a static field, so Java code can read the current
 * scheme through a composer.
 */
package i0;

import androidx.compose.material3.ColorScheme;
import androidx.compose.material3.ColorSchemeKt;
import androidx.compose.runtime.ProvidableCompositionLocal;

public final class v_2 {
    private v_2() {
    }

    /** LocalColorScheme (internal to Kotlin), the colour scheme MaterialTheme provides. */
    public static final ProvidableCompositionLocal<ColorScheme> a_6 = ColorSchemeKt.getLocalColorScheme();
}
