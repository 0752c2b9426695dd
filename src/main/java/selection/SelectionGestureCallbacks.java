package selection;

/**
 * Callbacks for selection drag gestures.
 */
public interface SelectionGestureCallbacks {

    /**
     * Called when a drag starts.
     * @param startPoint the position of the pointer at the down event.
     * @param adjustment the adjustment requested for the selection.
     */
    boolean onStart(long startPoint, SelectionAdjustment adjustment);

    /**
     * Called while a drag is performed.
     * @param delta the pointer position for this drag step.
     * @param adjustment the adjustment requested for the selection.
     */
    boolean onDrag(long delta, SelectionAdjustment adjustment);

    /**
     * Called when a drag ends.
     */
    void onStop();
}
