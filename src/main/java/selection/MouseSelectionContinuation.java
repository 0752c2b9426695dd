package selection;

@nd.e_2(
        c = "androidx.compose.foundation.text.selection.SelectionGesturesKt",
        f = "SelectionGestures.kt",
        l = {153, 176},
        m = "mouseSelection")
public final class MouseSelectionContinuation extends nd.c_2 {
    public SelectionGestureCallbacks callbacks;
    public Object result;
    public int flags;
    public m1.c_2 scope;

    public MouseSelectionContinuation(ld.d_2<? super MouseSelectionContinuation> completion) {
        super((ld.d_2) completion);
    }

    @Override
    public Object invokeSuspend(Object result) {
        this.result = result;
        // Setting the sign bit marks the continuation as resumed, so mouseSelection picks up from
        // the suspension point it stored.
        this.flags |= Integer.MIN_VALUE;
        // The null arguments are not read on resumption, because callbacks, scope and result are
        // kept in this object.
        return SelectionGesturesKt.mouseSelection(null, null, null, null, this);
    }
}
