/*
 * Renders the list row at an index by calling MessageCard with that item and the copy callback. It
 * first merges extra bits into the incoming flags, based on the composer's answers about the item
 * scope and the index.
 */
package phonedetails.screen

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import k0.*

import app.phones.MessageItem

class PhoneItemContent(
    val items: List<MessageItem>,
    val onCopy: (String) -> Unit
) : Function4<LazyItemScope, Int, Composer, Int, Unit> {

    override fun invoke(
        itemScope: LazyItemScope,
        index: Int,
        composer: Composer,
        changedFlags: Int
    ) {
        var flags = changedFlags
        // When the bits under mask 14 are all zero, 4 or 2 is added depending on
        // composer.H(itemScope); similarly, 32 or 16 is added for the index.
        if ((changedFlags and 14) == 0) {
            flags = (if (composer.H(itemScope)) 4 else 2) or changedFlags
        }
        if ((changedFlags and 112) == 0) {
            flags = flags or (if (composer.h(index)) 32 else 16)
        }
        // Example: changedFlags 0 with both checks false gives 2 or 16 = 18. Since 18 and 731 is
        // 18, not 146, MessageCard is called without consulting composer.s().
        if ((flags and 731) == 146 && composer.s()) {
            composer.u()
        } else {
            MessageCard(items[index], onCopy, composer, ((flags and 112) or (flags and 14)) shr 6 and 14)
        }
    }

}
