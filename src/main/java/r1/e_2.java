/*
 * Exposes the ComposeUiNode companion's node constructor and its measure-policy,
 * composition-locals and composite-key-hash setters as static fields of the nested a_2. They are
 * loosely typed, so callers handle nodes as Object.
 */
package r1;

import androidx.compose.ui.node.ComposeUiNode;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/** ComposeUiNode under the shrinker's name: a_2 is its Companion (Kotlin cannot see it). */
public final class e_2 {
    /**
     * Neither class can be instantiated; only the static fields are used.
     */
    private e_2() {
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public static final class a_2 {
        private a_2() {
        }

        /** The node factory (Constructor). */
        public static final Function0<Object> b_4 = (Function0) ComposeUiNode.Companion.getConstructor();
        // Each setter Function2 takes the node first and the value second.
        public static final Function2<Object, Object, Unit> f_3 = (Function2) ComposeUiNode.Companion.getSetMeasurePolicy();
        public static final Function2<Object, Object, Unit> e_4 = (Function2) ComposeUiNode.Companion.getSetResolvedCompositionLocals();
        // The Int hash arrives boxed as an Object.
        public static final Function2<Object, Object, Unit> i = (Function2) ComposeUiNode.Companion.getSetCompositeKeyHash();
    }
}
