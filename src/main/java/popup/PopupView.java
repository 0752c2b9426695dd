/*
 * A popup that attaches to a parent view, detaches from it and reports whether it is showing.
 */
package popup;

import android.view.View;

public interface PopupView {

    void onAttach(View parent);

    boolean isShowing();

    void onDetach(View parent);
}
