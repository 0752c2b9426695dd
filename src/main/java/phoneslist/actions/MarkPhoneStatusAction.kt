/*
 * Records a "mark_phone_status" event with the phone's number and the status enum's name. It then
 * hands the phone and status to phonesModel.setStatus directly on the calling thread.
 */
package phoneslist.actions

import androidx.core.os.bundleOf
import app.phones.PhoneItem
import app.phones.PhoneStatus
import com.google.firebase.analytics.FirebaseAnalytics
import com.lorlarix.phonesfree.ui.main.phoneslist.PhonesListViewModel

class MarkPhoneStatusAction(
    private val analytics: FirebaseAnalytics,
    private val viewModel: PhonesListViewModel
):  (PhoneItem, PhoneStatus) -> Unit  {


    override fun invoke(
        phone: PhoneItem,
        status: PhoneStatus
    ) {
        // Logged before setStatus runs, with the number and the status chosen.
        analytics.logEvent(
            "mark_phone_status", bundleOf(
                Pair("number", phone.number), Pair("status", status.name)
            )
        )
        // No coroutine is launched here, unlike in the favourite and details actions, so setStatus
        // runs synchronously inside invoke.
        viewModel.phonesModel.setStatus(phone, status)
    }

}
