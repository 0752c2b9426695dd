/*
 * Holds the state of a suspended SelectionGesturesKt.touchSelection call: a c0.u_2 handle, the
 * pointer scope, a pointer, flags and the last resumed value. Resuming passes this object back
 * into touchSelection. The DebugMetadata lists two suspension lines for that function.
 */
package selection;

import androidx.compose.ui.input.pointer.AwaitPointerEventScope;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(
        c = "androidx.compose.foundation.text.selection.SelectionGesturesKt",
        f = "SelectionGestures.kt",
        l = {119, 123},
        m = "touchSelection")
public final class TouchSelectionContinuation extends ContinuationImpl
{
    public c0.u_2 handle;
    public Object result;
    public int flags;
    public AwaitPointerEventScope scope;
    public m1.w_2 pointer;

    public TouchSelectionContinuation(Continuation<? super TouchSelectionContinuation> continuation) {
        super((Continuation) continuation);
    }

    @Override
    public Object invokeSuspend(Object obj) {
        this.result = obj;
        // The resumed value is stored and the top bit of flags is set, keeping the lower bits,
        // before re-entering. All three other arguments are passed as null.
        this.flags |= Integer.MIN_VALUE;
        return SelectionGesturesKt.touchSelection(null, null, null, this);
    }
}
