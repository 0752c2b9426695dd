/*
 * Gives callers the Compose layout's modifier materializer for a modifier, typed as a Function3 of
 * updater, composer and changed flags, through one static pass-through.
 */
package measure;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.SkippableUpdater;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.LayoutKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;

/** Readable name of the layout node's modifier materializer (published internal API). */
public final class Materializers {
    /**
     * The class has no instances; it only holds the static call.
     */
    private Materializers() {
    }

    /** {@code modifierMaterializerOf(modifier)}: applies the modifier to the node being emitted. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static Function3<SkippableUpdater<Object>, Composer, Integer, Unit> forModifier(Modifier modifier) {
        // The raw cast only restates the returned function's type.
        return (Function3) LayoutKt.modifierMaterializerOf(modifier);
    }
}
