package phonedetails.screen

import androidx.compose.runtime.Composer
import com.google.android.gms.internal.measurement.o5_2

class TextRowLambda(val letter: String, val changedFlags: Int) : Function2<Composer, Int, Unit> {
override fun invoke(composer: Composer, changed: Int) {
val updatedFlags = o5_2.c0(changedFlags or 1)
// SenderAvatar takes the flags first and the letter last, unlike the other wrappers.
SenderAvatar(updatedFlags, composer, letter)
}
}
