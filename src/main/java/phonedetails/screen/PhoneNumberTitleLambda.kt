/*
 * Draws a 20.sp title showing the tracked number, or the tracked_phone string resource when the
 * number is null. Text drawing runs unless the changed bits and composer.s() direct the
 * composer.u() path.
 */
package phonedetails.screen

import androidx.compose.runtime.Composer
import k0.*

import androidx.compose.ui.unit.sp
import androidx.datastore.preferences.protobuf.i1_2
import com.lorlarix.phonesfree.R
import d2.o_2
import f0.v4_2
import j2.g_2
import y1.x_2

class PhoneNumberTitleLambda(val number: String?) : Function2<Composer, Int, Unit> {
override fun invoke(composer: Composer, changed: Int) {
// With changed 2, (2 and 11) equals 2, so drawing then depends only on composer.s(); with changed
// 0 it always draws.
if ((changed and 11) != 2 || !composer.s()) {
composer.e(1040599247)
// The resource lookup happens only when the number is null.
val text = number ?: i1_2.u(R.string.tracked_phone, composer)
composer.D()
v4_2.b(
text,
null,
0L,
20.sp,
null,
null,
null,
0L,
g_2.c,
null,
0L,
0,
false,
0,
0,
null,
x_2(0L, o_2.g, 16777211),
composer,
100666368,
1572864,
65270
)
} else {
composer.u()
}
}
}
