package phonedetails.screen

import com.google.android.gms.internal.measurement.o5_2
import k0.j_2

class ScreenLambda(val changedFlags: Int) : Function2<j_2, Int, Unit> {
override fun invoke(composer: j_2, changed: Int) {
// Ignores changed and forwards the captured flags with bit 0 set.
MessagePlaceholder(composer, o5_2.c0(changedFlags or 1))
}
}
