package m1;

import androidx.compose.ui.input.pointer.AwaitPointerEventScope;

/** AwaitPointerEventScope under the shrinker's name, for Java code that names the type. */
public interface c_2 extends AwaitPointerEventScope {
}
