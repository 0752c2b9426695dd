/*
 * Maps a list index to transform(items[index]). With PhoneNameGetter that is the item's number,
 * and an out-of-range index throws IndexOutOfBoundsException.
 */
package app.history.screen

import app.phones.PhoneItem
import kotlin.jvm.functions.Function1

class IndexedItemMapper(
    private val items:     List<PhoneItem>,
    transform:             PhoneNameGetter
) : Function1<Int, Any?> {
    private val transform: Function1<PhoneItem, Any?> = transform

    override fun invoke(index: Int) = transform(items[index])
}
