/*
 * Hides the empty-state dialog by setting its visibility state to false.
 */
package app.history.screen

import androidx.compose.runtime.MutableState

class DismissEmptyDialogAction(
    private val visibleState: MutableState<Boolean>,
) : Function0<Unit> {
    override fun invoke() {
        visibleState.value = false
    }
}
