/*
 * Callable that sets the held Boolean state to false on each invocation.
 */
package app.favourites

import androidx.compose.runtime.MutableState

internal class SetFalseAction(private val visibleState: MutableState<Boolean>) : Function0<Unit> {
    override fun invoke() {
        visibleState.value = false
    }
}
