/*
 * Suspend callback that puts each favourites state it receives into the view model's state.
 */
package app.favourites

import com.lorlarix.phonesfree.ui.main.favourites.FavouritesViewModel
import app.phones.PhoneItem
import kotlin.coroutines.Continuation
import state.HistoryUiState

/**
 * The view model's collecting step: each favourites list the flow gives becomes its state. The
 * second argument is the compiled suspend lambda's completion slot, which the caller passes as null.
 */
class FavouritesLoader(private val viewModel: FavouritesViewModel, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?) :
    suspend (HistoryUiState<List<PhoneItem>>) -> Unit {
    override suspend fun invoke(value: HistoryUiState<List<PhoneItem>>) {
        // Each call overwrites the previous state outright; nothing is merged, so only the latest
        // list and its status remain.
        viewModel.state.value = value
    }
}
