/*
 * Exposes Row's measure policy as a static factory for code that lays out rows by hand.
 */
package layout;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.layout.MeasurePolicy;

/** Readable name of Row's measure policy (published internal API). */
public final class RowPolicies {
    private RowPolicies() {
    }

    /** {@code rowMeasurePolicy(arrangement, alignment)}. */
    public static MeasurePolicy measurePolicy(Arrangement.Horizontal arrangement, Alignment.Vertical alignment, Composer composer) {
        // Must run during composition on the given composer, which remembers the policy for each
        // arrangement and alignment pair.
        return RowKt.rowMeasurePolicy(arrangement, alignment, composer, 0);
    }
}
