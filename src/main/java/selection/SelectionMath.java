package selection;

public final class SelectionMath {
    /**
     * Gives 1, 2 or 3 when the anchor's selectable comes before, is, or comes after this one.
     * Without an anchor, the result comes from the pointer statuses.
     */
    public static int resolveHandleStatus(int statusA, int statusB, SelectionLayoutBuilder selectionProxy, long selectableId, SelectionRange.Anchor currentAnchor) {
        int currentHandleStatus;

        if (currentAnchor != null) {
            int compare = selectionProxy.selectableIdOrder.compare(currentAnchor.selectableId, selectableId);
            currentHandleStatus = compare < 0 ? 1 : compare > 0 ? 3 : 2;
        }
        else {
            currentHandleStatus = Directions.resolveDirection(statusA, statusB);
        }
        return currentHandleStatus;
    }

    /**
     * Returns the text offset at the given position, or the start or end of the
     * text when the position is above or below it.
     */
    public static int resolveOffset(long pos, y1.v_2 textLayoutResult1) {
        // y at or below 0 gives 0, and y at or beyond b.e gives the text length. For example, y of
        // -5 gives 0. Only points inside reach l(pos).
        return b1.c_2.d(pos) <= 0.0f ? 0 : b1.c_2.d(pos) >= textLayoutResult1.b.e
                ? textLayoutResult1.a.a.length()
                : textLayoutResult1.l(pos);
    }
}
