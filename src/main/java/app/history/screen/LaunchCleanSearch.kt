package app.history.screen

import android.content.Context
import androidx.compose.ui.platform.n1_2
import app.phones.PhoneItem
import app.screens.copyToClipboard
import f0.d3_2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class LaunchCleanSearch(
    private val scope:         CoroutineScope,
    private val phone:         PhoneItem,
    private val hostState:     n1_2,
    private val snackbarState: d3_2,
    private val context:       Context
) : Function0<Unit> {
    /**
     * Copies the number with every character dropped for which ba.b_2.y returns true. The copy
     * runs inside scope.launch, so it may finish after invoke returns.
     */
    override fun invoke() {
        scope.launch {
            phone.number.let { trimmedNumber ->
                StringBuilder().let { sb ->
                    for (char in trimmedNumber) if (!ba.b_2.y(char)) sb.append(char)
                    // An empty or fully filtered number still yields an empty string, and that is
                    // copied too.
                    sb.toString().let { cleanNumber ->
                        copyToClipboard(
                            cleanNumber,
                            hostState,
                            snackbarState,
                            context
                        )
                    }
                }
            }
        }
    }
}
