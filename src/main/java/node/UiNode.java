/*
 * Keeps the ComposeUiNode companion's node constructor and three setters as static fields. They
 * are cast raw to loose Function0 and Function2 types, so emitting code can create a node and
 * apply a measure policy, composition locals and a composite key hash without naming the node
 * type.
 */
package node;

import androidx.compose.ui.node.ComposeUiNode;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Readable name of ComposeUiNode's factory and setters, which Kotlin cannot reach (published
 * internal API); typed loosely so that callers never name ComposeUiNode.
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class UiNode {
    public static final Function0<Object> create = (Function0) ComposeUiNode.Companion.getConstructor();
    // Each setter Function2 takes the node first and the value second.
    public static final Function2<Object, Object, Unit> setMeasurePolicy = (Function2) ComposeUiNode.Companion.getSetMeasurePolicy();
    public static final Function2<Object, Object, Unit> setLocals = (Function2) ComposeUiNode.Companion.getSetResolvedCompositionLocals();
    // The Int hash arrives boxed as an Object.
    public static final Function2<Object, Object, Unit> setKeyHash = (Function2) ComposeUiNode.Companion.getSetCompositeKeyHash();

    private UiNode() {
    }
}
