/*
 * Gives Kotlin code in this package a factory for the system UI controller, returned as the public
 * interface type.
 */
package l5;

import android.view.View;
import android.view.Window;
import com.google.accompanist.systemuicontroller.AndroidSystemUiController;
import com.google.accompanist.systemuicontroller.SystemUiController;

/** Accompanist's controller for a view and window; its class is Kotlin-internal, its constructor JVM-public. */
final class SystemUiControllers {
    private SystemUiControllers() {
    }

    static SystemUiController create(View view, Window window) {
        return new AndroidSystemUiController(view, window);
    }
}
