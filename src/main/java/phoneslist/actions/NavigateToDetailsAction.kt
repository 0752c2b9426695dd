/*
 * Starts loading a phone's details and opens the details screen at once. LoadPhoneDetailsTask is
 * launched in phonesModel's scope, and navigation does not wait for it to finish.
 */
package phoneslist.actions

import androidx.navigation.NavController
import app.phones.PhoneItem
import com.lorlarix.phonesfree.ui.main.phoneslist.PhonesListViewModel
import kotlinx.coroutines.launch
import phones.domain.LoadPhoneDetailsTask

class NavigateToDetailsAction(
    private val viewModel: PhonesListViewModel,
    private val navController: NavController,
):  (String, PhoneItem) -> Unit  {

    override fun invoke(
        detailsUrl: String,
        phone: PhoneItem
    ) {
        viewModel.phonesModel.scope.launch(
            block = LoadPhoneDetailsTask(viewModel.phonesModel, phone)
        )
        val routeWithArguments = "details_screen/{phone_details_page_url}"
        // detailsUrl is substituted unchanged, so "abc" yields "details_screen/abc".
        val nav = routeWithArguments.replace("{phone_details_page_url}", detailsUrl)
        navController.navigate(nav)

    }

}
