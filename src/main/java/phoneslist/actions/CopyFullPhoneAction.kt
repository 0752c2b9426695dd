/*
 * Turns a phone string into a clipboard copy of the whole number. Each invoke launches a coroutine
 * in scope, which builds a CopyFullPhoneTask from the stored dependencies and runs it.
 */
package phoneslist.actions

import androidx.compose.material.ScaffoldState
import androidx.compose.ui.platform.ClipboardManager
import android.content.Context
import com.google.firebase.analytics.FirebaseAnalytics
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class CopyFullPhoneAction(
    private val scope: CoroutineScope,
    private val analytics: FirebaseAnalytics,
    private val clipboardManager: ClipboardManager,
    private val snackbarState: ScaffoldState,
    private val context: Context,
): (String) -> Unit   {

    override  fun invoke(phone: String) {
        // invoke returns before any logging or copying happens, since both run later inside this
        // coroutine.
        scope.launch {
            CopyFullPhoneTask(
                analytics = analytics,
                number =  phone,
                clipboardManager = clipboardManager,
                snackbarState = snackbarState,
                context = context
            ).run()
        }
    }


}
