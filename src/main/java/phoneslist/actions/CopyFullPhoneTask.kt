/*
 * Logs a "copy_full_phone" analytics event carrying the number exactly as given. It then passes a
 * whitespace-free form of the number to copyToClipboard, along with the stored clipboard, snackbar
 * state and context.
 */
package phoneslist.actions

import androidx.compose.material.ScaffoldState
import androidx.compose.ui.platform.ClipboardManager
import android.content.Context
import androidx.core.os.bundleOf
import com.google.firebase.analytics.FirebaseAnalytics
import app.screens.copyToClipboard

class CopyFullPhoneTask(
    private val analytics: FirebaseAnalytics,
    private val number: String,
    private val clipboardManager: ClipboardManager,
    private val snackbarState: ScaffoldState,
    private val context: Context,
)   {

    suspend fun run() {
        analytics.logEvent(
            "copy_full_phone",
            bundleOf(
                Pair("number", number)
            )
        )
        // Every whitespace character is dropped, not only spaces, so "+1 555 0100" becomes
        // "+15550100".
        val justNumber =  number.filterNot {
            it.isWhitespace()
        }
        copyToClipboard(
            justNumber,
            clipboardManager = clipboardManager,
            snackbarHostState = snackbarState,
            context = context
        )
    }

}
