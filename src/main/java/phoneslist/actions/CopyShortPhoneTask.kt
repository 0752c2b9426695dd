/*
 * Logs a "copy_short_phone" event with the unchanged number. It then copies only the text after
 * the first space to the clipboard via copyToClipboard, which also receives the snackbar state and
 * context.
 */
package phoneslist.actions

import androidx.compose.material.ScaffoldState
import androidx.compose.ui.platform.ClipboardManager
import android.content.Context
import androidx.core.os.bundleOf
import com.google.firebase.analytics.FirebaseAnalytics
import app.screens.copyToClipboard

class CopyShortPhoneTask(
    private val analytics: FirebaseAnalytics,
    private val number: String,
    private val clipboardManager: ClipboardManager,
    private val snackbarState: ScaffoldState,
    private val context: Context,
)   {

    suspend fun run()  {
        analytics.logEvent(
            "copy_short_phone",
            bundleOf(
                Pair("number", number)
            )
        )
        // Whitespace is not filtered here. The clipboard gets the number after its first
        // ' ', while analytics logs the full number.
        val shortNumber =  number.substringAfter(' ')
        // For "+1 555 0100" the copied text is "555 0100". When the number contains no space,
        // substringAfter returns the whole number.
        copyToClipboard(
            shortNumber,
            clipboardManager = clipboardManager,
            snackbarHostState = snackbarState,
            context = context
        )
    }

}
