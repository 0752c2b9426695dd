/*
 * Runs the onDismiss callback first, then sets the shared visibleState to true.
 */
package phoneslist.actions

import androidx.compose.runtime.MutableState

class DismissDialogAction(
    private val onDismiss: () -> kotlin.Unit,
    private val visibleState: MutableState<Boolean>
):  () -> Unit  {

    override fun invoke() {
        onDismiss.invoke()
        visibleState.value = true
    }

}
