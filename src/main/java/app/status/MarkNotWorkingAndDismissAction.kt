/*
 * Click handler that reports PhoneStatus.NotWorking to the status callback, then calls dismiss.
 */
package app.status

import app.phones.PhoneStatus

class MarkNotWorkingAndDismissAction(
    private val dismiss: () -> Unit,
    private val onPhoneStatusChanged: (PhoneStatus) -> Unit
) : () -> Unit {
    override fun invoke() {
        onPhoneStatusChanged(PhoneStatus.NotWorking)
        dismiss()
    }
}
