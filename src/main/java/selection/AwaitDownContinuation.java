package selection;

@nd.e_2(
        c = "androidx.compose.foundation.text.selection.SelectionGesturesKt",
        f = "SelectionGestures.kt",
        l = {225},
        m = "awaitDown")
public final class AwaitDownContinuation extends nd.c_2 {
    public int flags;
    public m1.c_2 scope;
    public Object result;

    public AwaitDownContinuation(ld.d_2<? super AwaitDownContinuation> continuation) {
        super((ld.d_2)continuation);
    }

    @Override
    public Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit marks the continuation as resumed, so awaitDown continues from its
        // saved state.
        this.flags |= Integer.MIN_VALUE;
        // The null argument is not read on resumption, because the state lives in this
        // continuation's fields.
        return SelectionGesturesKt.awaitDown((m1.c_2)null, (ld.d_2)this);
    }
}
