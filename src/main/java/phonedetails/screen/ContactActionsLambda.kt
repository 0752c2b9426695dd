/*
 * Adapts PhoneNumberHeader to a (Composer, Int) call by storing the number, sender name, blocked
 * flag, both click callbacks and construction-time flags.
 */
package phonedetails.screen

import androidx.compose.runtime.Composer
import runtime.RuntimeInternals

class ContactActionsLambda(
val number: String,
val senderName: String,
val isBlocked: Boolean,
val onCall: () -> kotlin.Unit,
val onMessage: () -> kotlin.Unit,
val changedFlags: kotlin.Int
) : Function2<Composer, Int, Unit> {
override fun invoke(composer: Composer, changed: Int) {
// The incoming changed argument is ignored; the stored changedFlags gets its lowest bit set (4
// becomes 5) and passes through RuntimeInternals.updateChangedFlags.
PhoneNumberHeader(number, senderName, isBlocked, onCall, onMessage, composer, RuntimeInternals.updateChangedFlags(changedFlags or 1))
}
}
