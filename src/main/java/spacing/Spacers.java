/*
 * Emits a Compose Spacer with a modifier in one static call, passing changed flags of 0 so the
 * composer compares the modifier itself.
 */
package spacing;

import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

/** Readable name of the compiled {@code Spacer}. */
public final class Spacers {
    private Spacers() {
    }

    /** {@code Spacer(modifier)}. */
    public static void spacer(Modifier modifier, Composer composer) {
        SpacerKt.Spacer(modifier, composer, 0);
    }
}
