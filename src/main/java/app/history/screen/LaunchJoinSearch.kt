/*
 * Copies the part of a phone number after its first space, from a coroutine launched in the given
 * scope, so invoke returns before the copy runs.
 */
package app.history.screen

import androidx.compose.material.ScaffoldState
import androidx.compose.ui.platform.ClipboardManager
import android.content.Context
import app.phones.PhoneItem
import app.screens.copyToClipboard
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class LaunchJoinSearch(
    private val scope:         CoroutineScope,
    private val phone:         PhoneItem,
    private val clipboardManager: ClipboardManager,
    private val snackbarState: ScaffoldState,
    private val context:       Context
) : Function0<Unit> {
    override fun invoke() {
        scope.launch {
            // Unlike LaunchCleanSearch, the number is cut with substringAfter at a space
            // instead of a per-character filter.
            phone.number.substringAfter(' ').let { joinedNumber ->
                copyToClipboard(joinedNumber, clipboardManager, snackbarState, context) }
        }
    }
}
