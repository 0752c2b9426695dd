/*
 * Hands out the Compose layout's modifier materializer for a modifier as a Function3 of updater,
 * composer and changed flags, through one static call.
 */
package p1;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.SkippableUpdater;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.LayoutKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

public final class t_2 {
    /**
     * The class is not instantiable.
     */
    private t_2() {
    }

    /** modifierMaterializerOf(modifier): applies the modifier to the node just emitted. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static Function3<SkippableUpdater<Object>, Composer, Integer, Unit> a(Modifier modifier) {
        // The raw cast only restates the returned type for callers.
        return (Function3) LayoutKt.modifierMaterializerOf(modifier);
    }
}
