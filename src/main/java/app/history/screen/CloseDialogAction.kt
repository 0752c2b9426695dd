/*
 * Closes the dialog by setting the shared dialog flag to false.
 */
package app.history.screen

import androidx.compose.runtime.MutableState

class CloseDialogAction(
    private val dialogState: MutableState<Boolean>,
) : Function0<Unit> {
    override fun invoke() {
        dialogState.value = false
    }
}
