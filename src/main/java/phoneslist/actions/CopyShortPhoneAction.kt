/*
 * Works like the full-number action, but each invoke launches a CopyShortPhoneTask in scope for
 * the given phone string. The short form is therefore logged and copied asynchronously, after
 * invoke has returned.
 */
package phoneslist.actions

import androidx.compose.material.ScaffoldState
import androidx.compose.ui.platform.ClipboardManager
import android.content.Context
import com.google.firebase.analytics.FirebaseAnalytics
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class CopyShortPhoneAction(
    private val scope: CoroutineScope,
    private val analytics: FirebaseAnalytics,
    private val clipboardManager: ClipboardManager,
    private val snackbarState: ScaffoldState,
    private val context: Context

):  (String) -> Unit  {

    override fun invoke(phone: String) {
        // Each call starts its own coroutine, so rapid calls run independent tasks with no
        // ordering enforced by this code.
        scope.launch {
            CopyShortPhoneTask(
                analytics = analytics,
                number = phone,
                clipboardManager = clipboardManager,
                snackbarState = snackbarState,
                context = context
            ).run()
        }
    }

}
