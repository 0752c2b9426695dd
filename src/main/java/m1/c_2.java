package m1;

/** Compose's AwaitPointerEventScope under its R8 name. */
public interface c_2 extends androidx.compose.ui.input.pointer.AwaitPointerEventScope {
}
