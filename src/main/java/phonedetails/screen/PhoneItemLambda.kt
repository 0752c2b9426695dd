package phonedetails.screen

import app.phones.MessageItem
import com.google.android.gms.internal.measurement.o5_2
import k0.j_2

class PhoneItemLambda(
val phone: MessageItem,
val onCopy: (String) -> kotlin.Unit,
val changedFlags: kotlin.Int
) : Function2<j_2, Int, Unit> {
override fun invoke(composer: j_2, changed: Int) {
// Built from the captured flags with bit 0 forced on; changed is unused.
val updatedFlags = o5_2.c0(changedFlags or 1)
MessageCard(phone, onCopy, composer, updatedFlags)
}
}
