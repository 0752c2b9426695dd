package phonedetails.screen

import k0.*

import app.phones.MessageItem
import k0.j_2
import w.b_2

class PhoneItemContent(
    val items: List<MessageItem>,
    val onCopy: (String) -> Unit
) : Function4<b_2, Int, j_2, Int, Unit> {

    override fun invoke(
        itemScope: b_2,
        index: Int,
        composer: j_2,
        changedFlags: Int
    ) {
        var flags = changedFlags
        if ((changedFlags and 14) == 0) {
            flags = (if (composer.H(itemScope)) 4 else 2) or changedFlags
        }
        // Bits 4–6 (112) get 32 or 16 from composer.h(index) only when the caller left them clear.
        if ((changedFlags and 112) == 0) {
            flags = flags or (if (composer.h(index)) 32 else 16)
        }
        // 731 is 0b1011011011 and 146 is 0b0010010010.
        if ((flags and 731) == 146 && composer.s()) {
            composer.u()
        } else {
            MessageCard(items[index], onCopy, composer, ((flags and 112) or (flags and 14)) shr 6 and 14)
        }
    }

}
