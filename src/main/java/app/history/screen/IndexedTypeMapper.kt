/*
 * Maps a list index through transform(items[index]). With NullSelector every valid index yields
 * null, while an out-of-range index still throws.
 */
package app.history.screen

import app.phones.PhoneItem
import kotlin.jvm.functions.Function1

class IndexedTypeMapper(
    private val items:     List<PhoneItem>,
    transform:             NullSelector
) : Function1<Int, Any?> {
    private val transform: Function1<PhoneItem, Any?> = transform

    override fun invoke(index: Int) = transform(items[index])
}
