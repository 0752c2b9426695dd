/*
 * Contract for adding a spacer to a view host, with a shared default instance.
 */
package app.render;

import ui.view.ViewHost;

@Deprecated
public interface SpacerAdder {
    DefaultSpacerAdder DEFAULT = new DefaultSpacerAdder();

    void addSpacer(ViewHost ctx);
}
