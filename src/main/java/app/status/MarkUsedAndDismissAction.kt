/*
 * Click handler that reports PhoneStatus.WasUsed to the status callback, then calls dismiss.
 */
package app.status

import app.phones.PhoneStatus

class MarkUsedAndDismissAction(
    private val dismiss: () -> Unit,
    private val onPhoneStatusChanged: (PhoneStatus) -> Unit
) : () -> Unit {
    override fun invoke() {
        onPhoneStatusChanged(PhoneStatus.WasUsed)
        dismiss()
    }
}
