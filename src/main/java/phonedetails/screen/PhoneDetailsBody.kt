/*
 * Wraps MessageList as a (Composer, Int) call. It carries the UI state, the back and copy
 * callbacks, and flags captured at construction.
 */
package phonedetails.screen

import androidx.compose.runtime.Composer
import app.phones.PhoneDetails
import app.state.UiState
import runtime.RuntimeInternals

class PhoneDetailsBody(
    val state: UiState<PhoneDetails>,
    val onBackClick: () -> kotlin.Unit,
    val onCopyPhone: (String) -> kotlin.Unit,
    val changedFlags: kotlin.Int
) : Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, changed: Int) {
        // The changed argument is ignored; the stored flags get their lowest bit set (2 becomes 3)
        // before updateChangedFlags.
        MessageList(state, onBackClick, onCopyPhone, composer, RuntimeInternals.updateChangedFlags(changedFlags or 1))
    }

}
