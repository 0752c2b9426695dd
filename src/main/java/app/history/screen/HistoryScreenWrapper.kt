/*
 * Stores one set of CountryItem arguments and calls CountryItem with them and the given composer
 * each time it is invoked. The invoke KDoc covers how the two flag ints are passed.
 */
package app.history.screen

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.phones.PhoneItem
import app.phones.PhoneStatus
import runtime.RuntimeInternals

class HistoryScreenWrapper(
    private val state: PhoneItem,
    private val enabled: Boolean,
    private val onClearHistoryClick: Function0<Unit>,
    private val onClearAppDataClick: Function0<Unit>,
    private val onDismissRequest: Function0<Unit>,
    private val onCancelClick: Function0<Unit>,
    private val onItemClick: (PhoneStatus) -> Unit,
    private val modifier: Modifier,
    private val changedBits: Int,
    private val defaultBits: Int,
) : Function2<Composer, Int, Unit> {
    /**
     * The incoming i is ignored. changedBits always gets its lowest bit set before going through
     * RuntimeInternals.updateChangedFlags, and defaultBits passes through unchanged.
     */
    override fun invoke(composer: Composer, i: Int) {
        // Arguments go by position in constructor order. Four of them share the type
        // Function0<Unit>, so reordering the constructor without this call would still compile but
        // swap the callbacks.
        CountryItem(
            state,
            enabled,
            onClearHistoryClick,
            onClearAppDataClick,
            onDismissRequest,
            onCancelClick,
            onItemClick,
            modifier,
            composer,
            RuntimeInternals.updateChangedFlags(changedBits or 1),
            defaultBits,
        )
    }
}
