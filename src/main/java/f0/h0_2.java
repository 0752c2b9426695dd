/*
 * Forwards a call in Compose's raw calling form to material TextButton, casting the untyped click
 * handler and content to the function types it expects.
 */
package f0;

import androidx.compose.material.ButtonKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

public final class h0_2 {
    private h0_2() {
    }

    /**
     * material TextButton (onClick comes as a decompiled Function0 class) in its compiled form; the two values R8 kept are the modifier and the
     * interaction source, and every parameter marked in defaults takes its real default.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static void b(Object onClick, Modifier modifier, Object interactionSource, Object content,
                         Composer composer, int changed, int defaults) {
        // Enabled is passed as true; wherever the defaults mask marks a null argument, TextButton
        // uses its own default instead.
        ButtonKt.TextButton((Function0<Unit>) onClick, modifier, true, null, null, null, null, null, null,
                (Function3) content, composer, changed, defaults);
    }
}
