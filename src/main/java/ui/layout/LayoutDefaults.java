/*
 * Holds one static ViewGroup.LayoutParams, with width and height both WRAP_CONTENT, shared by
 * every reader.
 */
package ui.layout;

import android.view.ViewGroup;

public final class LayoutDefaults {
    /** The activity's content view wraps its content both ways. */
    public static final ViewGroup.LayoutParams DEFAULT_LAYOUT_PARAMS =
            new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

    private LayoutDefaults() {
    }
}
