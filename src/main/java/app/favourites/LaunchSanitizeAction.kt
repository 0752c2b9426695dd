package app.favourites

import android.content.Context

import androidx.compose.ui.platform.n1_2

import f0.d3_2

import app.phones.PhoneItem

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class LaunchSanitizeAction(
    private val scope: CoroutineScope,
    private val favourite: PhoneItem,
    private val hostState: n1_2,
    private val snackbarState: d3_2,
    private val context: Context,
) : () -> Unit {

    override fun invoke() {
        // Every call starts a separate coroutine in scope, so repeated calls copy concurrently.
        this.scope.launch {
            sanitizePhoneCoroutine(favourite, hostState, snackbarState, context)
        }
    }
}
