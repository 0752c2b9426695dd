package app.render;

import android.widget.Space;

import ui.view.ViewHost;

public final class DefaultSpacerAdder implements SpacerAdder {
    /**
     * Uses only the host's context; nothing is returned, attached or kept.
     */
    @Override
    public void addSpacer(ViewHost renderHost) {
        // The created view is not attached anywhere.
        new Space(renderHost.getContext());
    }
}
