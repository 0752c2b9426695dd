package t0

import androidx.compose.runtime.saveable.Saver
import androidx.compose.runtime.saveable.autoSaver

object l_2 {
    /** The default saver of rememberSaveable. */
    @JvmField
    val a_6: Saver<Any?, Any> = autoSaver()
}
