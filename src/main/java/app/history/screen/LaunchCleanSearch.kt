/*
 * Copies a phone number, with all whitespace removed, through copyToClipboard along with the
 * scaffold state and context, from a coroutine started in the given scope.
 */
package app.history.screen

import androidx.compose.material.ScaffoldState
import androidx.compose.ui.platform.ClipboardManager
import android.content.Context
import app.phones.PhoneItem
import app.screens.copyToClipboard
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class LaunchCleanSearch(
    private val scope:         CoroutineScope,
    private val phone:         PhoneItem,
    private val clipboardManager: ClipboardManager,
    private val snackbarState: ScaffoldState,
    private val context:       Context
) : Function0<Unit> {
    /**
     * Copies the number with every character dropped that is whitespace. The copy
     * runs inside scope.launch, so it may finish after invoke returns.
     */
    override fun invoke() {
        scope.launch {
            // trimmedNumber is phone.number unchanged; the filtering happens in the loop below.
            phone.number.let { trimmedNumber ->
                StringBuilder().let { sb ->
                    for (char in trimmedNumber) if (!char.isWhitespace()) sb.append(char)
                    sb.toString().let { cleanNumber ->
                        copyToClipboard(
                            cleanNumber,
                            clipboardManager,
                            snackbarState,
                            context
                        )
                    }
                }
            }
        }
    }
}
