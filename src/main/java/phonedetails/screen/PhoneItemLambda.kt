/*
 * Defers a single MessageCard call for one stored message item and its copy callback. The flags
 * are fixed when the object is built.
 */
package phonedetails.screen

import androidx.compose.runtime.Composer
import app.phones.MessageItem
import runtime.RuntimeInternals

class PhoneItemLambda(
val phone: MessageItem,
val onCopy: (String) -> kotlin.Unit,
val changedFlags: kotlin.Int
) : Function2<Composer, Int, Unit> {
override fun invoke(composer: Composer, changed: Int) {
// The caller's changed value is unused; 0 becomes 1 here before the runtime update.
val updatedFlags = RuntimeInternals.updateChangedFlags(changedFlags or 1)
MessageCard(phone, onCopy, composer, updatedFlags)
}
}
