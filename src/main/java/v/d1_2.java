/*
 * Returns the Compose row measure policy for an arrangement and vertical alignment, reached from
 * Kotlin through this static Java call.
 */
package v;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.layout.MeasurePolicy;

public final class d1_2 {
    private d1_2() {
    }

    /** rowMeasurePolicy(arrangement, alignment), which Kotlin cannot see. */
    public static MeasurePolicy a(Arrangement.Horizontal arrangement, Alignment.Vertical alignment, Composer composer) {
        // Changed flags of 0 make no claim about the arrangement or the alignment.
        return RowKt.rowMeasurePolicy(arrangement, alignment, composer, 0);
    }
}
