/*
 * Callable that sets the held Boolean state to true on each invocation.
 */
package app.favourites

import androidx.compose.runtime.MutableState

internal class SetTrueAction(private val visibleState: MutableState<Boolean>) : Function0<Unit> {
    override fun invoke() {
        visibleState.value = true
    }
}
