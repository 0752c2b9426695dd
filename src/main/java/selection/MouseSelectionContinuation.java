/*
 * Holds the state of a suspended SelectionGesturesKt.mouseSelection call: the gesture callbacks,
 * pointer scope, flags and last resumed value. Resuming passes this object back into
 * mouseSelection. The DebugMetadata lists two suspension lines for that function.
 */
package selection;

import androidx.compose.ui.input.pointer.AwaitPointerEventScope;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(
        c = "androidx.compose.foundation.text.selection.SelectionGesturesKt",
        f = "SelectionGestures.kt",
        l = {153, 176},
        m = "mouseSelection")
public final class MouseSelectionContinuation extends ContinuationImpl {
    public SelectionGestureCallbacks callbacks;
    public Object result;
    public int flags;
    public AwaitPointerEventScope scope;

    public MouseSelectionContinuation(Continuation<? super MouseSelectionContinuation> completion) {
        super((Continuation) completion);
    }

    @Override
    public Object invokeSuspend(Object result) {
        this.result = result;
        // The resumed value is stored and the top bit of flags is set, keeping the lower bits,
        // before re-entering. All four other arguments are passed as null.
        this.flags |= Integer.MIN_VALUE;
        return SelectionGesturesKt.mouseSelection(null, null, null, null, this);
    }
}
