/*
 * Pairs a popup container view with a mutable visibility flag and listener.
 */
package popup;

public final class PopupState {

    public final PopupContainer             view;
    public boolean                   visible;
    public PopupListener        listener;

    public PopupState(PopupContainerView view) {
        this.view = view;
    }
}
