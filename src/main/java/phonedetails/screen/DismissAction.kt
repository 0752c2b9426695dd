/*
 * Calls onDismiss first, then sets visibleState to true, so the callback sees the earlier value.
 */
package phonedetails.screen

import androidx.compose.runtime.MutableState

class DismissAction(
    val onDismiss: () -> kotlin.Unit,
    val visibleState: MutableState<Boolean>
) : Function0<Unit> {

    override fun invoke() {
        onDismiss()
        visibleState.value = true
    }

}
