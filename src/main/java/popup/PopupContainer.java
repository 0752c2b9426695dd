package popup;

/** What holds a popup's content. */
public interface PopupContainer {
}
