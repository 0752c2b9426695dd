/*
 * Returns the item's number as Any?, which IndexedItemMapper hands out per index.
 */
package app.history.screen

import app.phones.PhoneItem
import kotlin.jvm.functions.Function1

object PhoneNameGetter : Function1<PhoneItem, Any?> {
    override fun invoke(item: PhoneItem): Any? = item.number
}
