package phonedetails.screen

import androidx.compose.runtime.Composer
import com.google.android.gms.internal.measurement.o5_2

class ScreenLambda(val changedFlags: Int) : Function2<Composer, Int, Unit> {
override fun invoke(composer: Composer, changed: Int) {
// Ignores changed and forwards the captured flags with bit 0 set.
MessagePlaceholder(composer, o5_2.c0(changedFlags or 1))
}
}
