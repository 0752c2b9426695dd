/*
 * Forwards each status it receives to viewModel.phonesModel.setStatus for the one phone fixed at
 * construction.
 */
package app.history.screen

import app.phones.PhoneItem
import app.phones.PhoneStatus
import com.lorlarix.phonesfree.ui.history.HistoryViewModel

class PhoneStatusCallback(
    private val viewModel: HistoryViewModel,
    private val phone:     PhoneItem
) : Function1<PhoneStatus, Unit> {
    override fun invoke(status: PhoneStatus) {
        viewModel.phonesModel.setStatus(phone, status)
    }
}
