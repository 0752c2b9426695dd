/*
 * Exposes Column's measure policy as a static factory for code that lays out columns by hand.
 */
package layout;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.layout.MeasurePolicy;

/** Readable name of Column's measure policy (published internal API). */
public final class ColumnPolicies {
    private ColumnPolicies() {
    }

    /** {@code columnMeasurePolicy(arrangement, alignment)}. */
    public static MeasurePolicy measurePolicy(Arrangement.Vertical arrangement, Alignment.Horizontal alignment, Composer composer) {
        // Must run during composition on the given composer, which remembers the policy for each
        // arrangement and alignment pair.
        return ColumnKt.columnMeasurePolicy(arrangement, alignment, composer, 0);
    }
}
