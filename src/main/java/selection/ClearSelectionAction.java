package selection;

/** Releases the selection and resets its focus state. */
public final class ClearSelectionAction implements k0.j0_2 {
    public final SelectionController state;

    public ClearSelectionAction(SelectionController state) {
        this.state = state;
    }

    @Override
    public void a() {
        SelectionController state = this.state;
        // Releases the selection first, then sets focused to false. Both happen on every call.
        state.release();
        state.focused.setValue(Boolean.FALSE);
    }
}
