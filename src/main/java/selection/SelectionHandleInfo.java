/*
 * Holds one selection handle's state as an immutable value. equals and hashCode use the same four
 * fields, so the two stay consistent for hash-based collections.
 */
package selection;

// Handle, position, anchor and visibility of a selection handle.
public final class SelectionHandleInfo {
    public final c0.g_2 handle;
    public final long position;
    public final int anchor;
    public final boolean visible;

    public SelectionHandleInfo(c0.g_2 handle, long position, int anchor, boolean visible) {
        this.handle = handle;
        this.position = position;
        this.anchor = anchor;
        this.visible = visible;
    }

    @Override
    public String toString() {
        // Position and anchor are printed through b1.c_2.i and SelectionHandleAnchor.describe
        // rather than as raw numbers. TextBuilders.finish appends visible and the closing
        // parenthesis.
        return TextBuilders.finish(new StringBuilder("SelectionHandleInfo(handle=").append(handle)
                .append(", position=").append((Object) b1.c_2.i(this.position))
                .append(", anchor=").append(SelectionHandleAnchor.describe(this.anchor))
                .append(", visible="), visible, ')');
    }

    @Override
    public boolean equals(Object other) {
        if(this == other) return true;

        if(!(other instanceof SelectionHandleInfo)) return false;

        SelectionHandleInfo self = (SelectionHandleInfo) other;
        // handle is compared by reference. position is compared through b1.c_2.a and hashed
        // through b1.c_2.e, so those two calls must agree for equal positions.
        if(this.handle != self.handle) return false;
        if(!b1.c_2.a(this.position, self.position))
            return false;

        if (this.anchor != self.anchor)
            return false;
        return this.visible == self.visible;
    }

    @Override
    public int hashCode() {
        // Uses the usual 31-multiplier chain. 1231 and 1237 are the values Boolean.hashCode gives
        // for true and false.
        return (((( this.handle.hashCode() * 31
                + b1.c_2.e(this.position)) *
                31)
                + Integer.hashCode(this.anchor)) *
                31)
                + (this.visible ? 1231 : 1237);
    }
}
