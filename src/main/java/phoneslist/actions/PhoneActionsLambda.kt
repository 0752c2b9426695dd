/*
 * Adapts a set of callbacks into a (Composer, Int) function. The function renders
 * PhonesListContent with phoneState and the expanded flag, and forwards the content's events to
 * the stored callbacks.
 */
package phoneslist.actions

import androidx.paging.compose.LazyPagingItems
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Composable
import runtime.RuntimeInternals
import app.phones.PhoneItem
import app.phones.PhoneStatus

class PhoneActionsLambda(
    private val phoneState: LazyPagingItems<PhoneItem> ,
    private val expanded: Boolean,
    private val onDismiss: () -> Unit,
    private val onCopyNumber: (String, PhoneItem) -> Unit,
    private val onCallNumber: (String) -> Unit,
    private val onSendSms: (String) -> Unit,
    private val onDetails: (PhoneItem) -> Unit,
    private val onStatusChange: (PhoneItem, PhoneStatus) -> Unit,
    private val flags: Int
) :  (Composer ,Int  ) -> Unit    {
    override fun invoke(composer: Composer, changed:Int ) {
        // Events are forwarded as follows: onRefresh calls onDismiss, onDetails calls onCopyNumber
        // with the phone's detailsUrl, the two copy events call onCallNumber and onSendSms with
        // the number, and onToggleFavourite calls onDetails. The lambda is then cast and invoked
        // with flags or 1, so bit 0 is always set before updateChangedFlags, for example 4 becomes
        // 5.
        val content: @Composable () -> Unit = {
            PhonesListContent(
                phones = phoneState,
                showAll = expanded,
                onRefresh = onDismiss,
                onDetails = { phone, _ -> onCopyNumber(phone.detailsUrl, phone) },
                onCopyFullPhone = { onCallNumber(it.number) },
                onCopyShortPhone = { onSendSms(it.number) },
                onToggleFavourite = onDetails,
                onMarkStatus = onStatusChange
            )
        }
        (content as (Composer, Int) -> Unit)(composer, RuntimeInternals.updateChangedFlags(flags or 1))
    }
}
