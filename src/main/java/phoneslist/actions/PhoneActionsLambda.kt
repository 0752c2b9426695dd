package phoneslist.actions

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import app.phones.PhoneItem
import app.phones.PhoneStatus
import a4.a_2

/**
 * Rebuilds the list content with the captured arguments, so Compose can call it again later to
 * recompose.
 */
class PhoneActionsLambda(
    private val phoneState: a_2<PhoneItem> ,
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
        PhonesListContent(
                phoneState = phoneState,
                expanded = expanded,
                onDismiss =  onDismiss,
                onCopyNumber = onCopyNumber,
                onCallNumber = onCallNumber,
                onSendSms = onSendSms,
                onDetails = onDetails,
                onStatusChange = onStatusChange,
                composer = composer,
                changed = updateChangedFlags(flags or 1)
        )
    }
}
