/*
 * Launches ToggleFavouriteTask(model, phone, null) as a coroutine in the phones model's own scope,
 * so invoke returns at once and the toggle finishes later.
 */
package app.history.screen

import app.phones.PhoneItem
import com.lorlarix.phonesfree.ui.history.HistoryViewModel
import kotlinx.coroutines.launch
import phones.domain.ToggleFavouriteTask

class RefreshPhoneAction(
    private val viewModel: HistoryViewModel,
    private val phone:     PhoneItem
) : Function0<Unit> {
    override fun invoke() {
        viewModel.phonesModel.let { model ->
            model.scope.launch(block = ToggleFavouriteTask(model, phone, null))
        }
    }
}
