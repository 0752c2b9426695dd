/*
 * Callback that removes one favourite by number through the view model's phonesModel, then clears
 * the dialog state.
 */
package app.favourites

import androidx.compose.runtime.MutableState
import app.data.RemoveFavouriteCoroutine

import com.lorlarix.phonesfree.ui.main.favourites.FavouritesViewModel


import kotlinx.coroutines.launch

class DeleteFavouriteAction(
    private val dialogState: MutableState<String?>,
    private val viewModel: FavouritesViewModel,
    private val phoneNumber: String,
) : () -> Unit {

    override fun invoke() {
        val phonesModel = this.viewModel.phonesModel
        // launch returns at once, so dialogState becomes null before RemoveFavouriteCoroutine has
        // finished.
        phonesModel.scope.launch(block = RemoveFavouriteCoroutine(phonesModel, this.phoneNumber))
        this.dialogState.value = null
    }
}
