/*
 * A FrameLayout, marked as a PopupContainer and built from a Context, that holds a popup's content
 * views.
 */
package popup;

import android.content.Context;
import android.widget.FrameLayout;

/** The view a popup's content is placed in. */
public class PopupContainerView extends FrameLayout implements PopupContainer {
    public PopupContainerView(Context context) {
        super(context);
    }
}
