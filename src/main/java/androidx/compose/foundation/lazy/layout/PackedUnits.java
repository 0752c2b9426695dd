package androidx.compose.foundation.lazy.layout;

import androidx.compose.ui.unit.TextUnitKt;

/** Compose units as their packed JVM values, which Kotlin code cannot read from the value classes. */
final class PackedUnits {
    private PackedUnits() {
    }

    /** {@code n.sp}. */
    static long sp(int n) {
        return TextUnitKt.getSp(n);
    }
}
