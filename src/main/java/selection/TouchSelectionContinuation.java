package selection;

@nd.e_2(
        c = "androidx.compose.foundation.text.selection.SelectionGesturesKt",
        f = "SelectionGestures.kt",
        l = {119, 123},
        m = "touchSelection")
public final class TouchSelectionContinuation extends nd.c_2
{
    public c0.u_2 handle;
    public Object result;
    public int flags;
    public m1.c_2 scope;
    public m1.w_2 pointer;

    public TouchSelectionContinuation(ld.d_2<? super TouchSelectionContinuation> continuation) {
        super((ld.d_2) continuation);
    }

    @Override
    public Object invokeSuspend(Object obj) {
        this.result = obj;
        this.flags |= Integer.MIN_VALUE;
        // Setting the sign bit marks the continuation as resumed, so touchSelection continues from
        // the label it saved.
        return SelectionGesturesKt.touchSelection(null, null, null, this);
    }
}
