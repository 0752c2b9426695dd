/*
 * Calls MessagePlaceholder with its construction-time flags, lowest bit set, ignoring the changed
 * argument.
 */
package phonedetails.screen

import androidx.compose.runtime.Composer
import runtime.RuntimeInternals

class ScreenLambda(val changedFlags: Int) : Function2<Composer, Int, Unit> {
override fun invoke(composer: Composer, changed: Int) {
MessagePlaceholder(composer, RuntimeInternals.updateChangedFlags(changedFlags or 1))
}
}
