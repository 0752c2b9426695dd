/*
 * Holds the state of a suspended SelectionGesturesKt.awaitDown call: the pointer scope, the flags
 * and the last resumed value. Resuming re-enters awaitDown with this object as its continuation.
 * The DebugMetadata names the source function and its one suspension line.
 */
package selection;

import androidx.compose.ui.input.pointer.AwaitPointerEventScope;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(
        c = "androidx.compose.foundation.text.selection.SelectionGesturesKt",
        f = "SelectionGestures.kt",
        l = {225},
        m = "awaitDown")
public final class AwaitDownContinuation extends ContinuationImpl {
    public int flags;
    public AwaitPointerEventScope scope;
    public Object result;

    public AwaitDownContinuation(Continuation<? super AwaitDownContinuation> continuation) {
        super((Continuation)continuation);
    }

    @Override
    public Object invokeSuspend(Object obj) {
        this.result = obj;
        // The resumed value is stored and the top bit of flags is set before the call. The lower
        // bits are kept, and the scope argument is passed as null.
        this.flags |= Integer.MIN_VALUE;
        return SelectionGesturesKt.awaitDown(null, this);
    }
}
