/*
 * Callback that starts sanitizePhoneCoroutine in the stored CoroutineScope with the favourite,
 * clipboard manager, scaffold state and context.
 */
package app.favourites

import androidx.compose.material.ScaffoldState
import androidx.compose.ui.platform.ClipboardManager
import android.content.Context



import app.phones.PhoneItem

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class LaunchSanitizeAction(
    private val scope: CoroutineScope,
    private val favourite: PhoneItem,
    private val clipboardManager: ClipboardManager,
    private val snackbarState: ScaffoldState,
    private val context: Context,
) : () -> Unit {

    override fun invoke() {
        // invoke does not wait for the copy. Repeated taps each launch a coroutine, and cancelling
        // the scope ends those still pending.
        this.scope.launch {
            sanitizePhoneCoroutine(favourite, clipboardManager, snackbarState, context)
        }
    }
}
