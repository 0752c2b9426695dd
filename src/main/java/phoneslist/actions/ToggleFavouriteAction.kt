package phoneslist.actions

import androidx.core.os.bundleOf
import app.phones.PhoneItem
import com.google.firebase.analytics.FirebaseAnalytics
import com.lorlarix.phonesfree.ui.main.phoneslist.PhonesListViewModel
import kotlinx.coroutines.launch
import phones.domain.ToggleFavouriteTask

class ToggleFavouriteAction(
    private val analytics: FirebaseAnalytics,
    private val viewModel: PhonesListViewModel
):  (PhoneItem) -> Unit  {


    override fun invoke(phone: PhoneItem) {
        // The event name is chosen from addedToFavourites before the toggle task below is
        // launched, so a favourite logs its removal and any other phone its addition.
        analytics.logEvent(
            if (phone.addedToFavourites)
                "remove_from_favourites" else "add_to_favourites",
            bundleOf(
                Pair("number", phone.number)
            )
        )
        // Launched in the model's scope, so the toggle runs after this call returns.
        viewModel.phonesModel.scope.launch(
            block = ToggleFavouriteTask(
                viewModel.phonesModel,
                phone
            )
        )
    }

}
