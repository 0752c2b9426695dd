/*
 * Puts each history state that the flow emits into HistoryViewModel's state, overwriting it once
 * per emission.
 */
package app.history.screen

import app.phones.PhoneItem
import com.lorlarix.phonesfree.ui.history.HistoryViewModel
import kotlin.coroutines.Continuation
import state.HistoryUiState

/**
 * The `onEach` action of the history flow: each state the phones model emits becomes the view
 * model's state. The second argument is the compiled suspend lambda's completion slot (null).
 */
class HistoryLoader(
    private val viewModel: HistoryViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (HistoryUiState<List<PhoneItem>>) -> Unit {
    override suspend fun invoke(state: HistoryUiState<List<PhoneItem>>) {
        // This runs inside the flow's collection, so the assignment happens before the value moves
        // downstream.
        viewModel.state.value = state
    }
}
