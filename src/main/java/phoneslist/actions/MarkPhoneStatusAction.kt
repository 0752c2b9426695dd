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
        // Logged before setStatus runs, so the bundle holds the phone's previous status, not the
        // one being applied.
        analytics.a(
            bundleOf(
                Pair("number", phone.status)
            ), "mark_phone_status"
        )
        // Not launched in a coroutine; runs on the calling thread.
        viewModel.phonesModel.setStatus(phone, status)
    }

}
