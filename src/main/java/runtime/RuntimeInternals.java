/*
 * Static pass-throughs that let Kotlin callers reach two Compose runtime functions.
 */
package runtime;

import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.RecomposeScopeImplKt;

/** Compose runtime calls that Kotlin cannot see (@PublishedApi internal), reached through Java. */
public final class RuntimeInternals {
    private RuntimeInternals() {
    }

    public static int updateChangedFlags(int flags) {
        // Returns the runtime's rewritten flags unchanged to the caller.
        return RecomposeScopeImplKt.updateChangedFlags(flags);
    }

    public static void invalidApplier() {
        ComposablesKt.invalidApplier();
    }
}
