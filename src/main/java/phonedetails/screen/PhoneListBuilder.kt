/*
 * Passes scope.b the item count, ItemKeyLambda and a PhoneItemContent row renderer over one shared
 * list, so indices stay consistent.
 */
package phonedetails.screen

import w.*

import app.phones.MessageItem
import w.f0_2

class PhoneListBuilder(
val items: List<MessageItem>,
val onCopy: (String) -> kotlin.Unit
) : Function1<f0_2, Unit> {
override fun invoke(scope: f0_2) {
val phoneList = items
scope.b(
phoneList.size,
null,
ItemKeyLambda(phoneList),
s0.a_2(
-1091073711,
PhoneItemContent(items, onCopy),
true
)
)
}
}
