package fonts;

import android.view.View;

/**
 * Holds a view together with its bound state.
 */
public final class ViewHolder {
    public final wc.v_2 state;
    public final View view;

    /**
     * The view comes first here, although the state field is declared first.
     */
    public ViewHolder(View view, wc.v_2 state) {
        this.state = state;
        this.view = view;
    }
}
