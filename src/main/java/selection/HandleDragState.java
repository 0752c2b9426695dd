/*
 * Tracks a handle drag: its view, last position and current pointer.
 */
package selection;

import androidx.compose.ui.platform.r3_2;

public final class HandleDragState {
    public final r3_2 view;
    public int lastPosition;
    public m1.w_2 pointer;

    public HandleDragState(r3_2 view) {
        this.view = view;
    }
}
