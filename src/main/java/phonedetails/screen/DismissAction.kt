package phonedetails.screen

import k0.e1_2
import k0.setValue

class DismissAction(
    val onDismiss: () -> kotlin.Unit,
    val visibleState: e1_2<Boolean>
) : Function0<Unit> {

    override fun invoke() {
        // onDismiss runs first; if it throws, visibleState stays unchanged.
        onDismiss()
        visibleState.setValue(true)
    }

}
