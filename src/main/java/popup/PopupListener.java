package popup;

/** Told about a popup by its state; set by the caller. */
public interface PopupListener {
}
