/*
 * Calls SenderAvatar with the stored letter. The argument order is flags, composer, then letter,
 * and the flags come from construction with the lowest bit set.
 */
package phonedetails.screen

import androidx.compose.runtime.Composer
import runtime.RuntimeInternals

class TextRowLambda(val letter: String, val changedFlags: Int) : Function2<Composer, Int, Unit> {
override fun invoke(composer: Composer, changed: Int) {
val updatedFlags = RuntimeInternals.updateChangedFlags(changedFlags or 1)
SenderAvatar(updatedFlags, composer, letter)
}
}
