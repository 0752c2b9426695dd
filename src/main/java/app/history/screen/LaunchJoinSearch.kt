package app.history.screen

import android.content.Context
import androidx.compose.ui.platform.n1_2
import app.phones.PhoneItem
import app.screens.copyToClipboard
import f0.d3_2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class LaunchJoinSearch(
    private val scope:         CoroutineScope,
    private val phone:         PhoneItem,
    private val hostState:     n1_2,
    private val snackbarState: d3_2,
    private val context:       Context
) : Function0<Unit> {
    override fun invoke() {
        scope.launch {
            // Unlike LaunchCleanSearch, the number is passed to de.n_2.g1 with a space argument
            // instead of a per-character filter.
            de.n_2.g1(phone.number, ' ').let { joinedNumber ->
                copyToClipboard(joinedNumber, hostState, snackbarState, context) }
        }
    }
}
