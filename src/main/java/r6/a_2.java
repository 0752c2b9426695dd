/*
 * Emits a Compose Spacer with the given modifier through one static call.
 */
package r6;

import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

public final class a_2 {
    private a_2() {
    }

    /** Spacer(modifier). */
    public static void g(Modifier modifier, Composer composer) {
        // Changed flags of 0 make no stability claim for the modifier.
        SpacerKt.Spacer(modifier, composer, 0);
    }
}
