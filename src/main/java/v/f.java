/*
 * Gets the remembered Box measure policy for an alignment, and whether minimum constraints pass to
 * children, through a static Java call.
 */
package v;

import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.layout.MeasurePolicy;

public final class f {
    private f() {
    }

    /** rememberBoxMeasurePolicy(alignment, propagateMinConstraints), which Kotlin cannot see. */
    public static MeasurePolicy c(Alignment alignment, boolean propagateMinConstraints, Composer composer) {
        // Passing 0 as the changed flags claims nothing about the arguments.
        return BoxKt.rememberBoxMeasurePolicy(alignment, propagateMinConstraints, composer, 0);
    }
}
