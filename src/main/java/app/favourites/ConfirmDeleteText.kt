/*
 * Builds a String through i1_2.v from R.string.confirm_delete_in_favourites_title, with
 * phoneNumber as the only element of the argument array, and passes it to v4_2.b.
 */
package app.favourites

import androidx.compose.ui.unit.sp
import androidx.compose.runtime.Composer
import k0.*

import androidx.datastore.preferences.protobuf.i1_2

import f0.v4_2

import com.lorlarix.phonesfree.R

class ConfirmDeleteText(
    private val phoneNumber: String,
) : Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, flags: Int) {
        // u() replaces the body only when flags & 0xB == 2 and s() is true. For example, flags 3
        // masks to 3, so the text is always built.
        if ((flags and 0xB) == 2 && composer.s()) {
            composer.u()
        } else {
            val s = i1_2.v(R.string.confirm_delete_in_favourites_title, arrayOf<Any>(phoneNumber), composer)
            // The font size is 14.sp, and the weight comes from d2.o_2.f.
            val fontSize = 14.sp
            val style2 = d2.o_2.f
            v4_2.b(s, null, 0L, fontSize, null, style2, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 199680, 0, 131030)
        }
    }
}
