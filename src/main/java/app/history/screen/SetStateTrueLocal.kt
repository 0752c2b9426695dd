/*
 * Sets the wrapped Boolean state to true whenever invoked and never sets it back to false.
 */
package app.history.screen

import androidx.compose.runtime.MutableState
import kotlin.jvm.functions.Function0

class SetStateTrueLocal(private val state: MutableState<Boolean>) : Function0<Unit> {
    override fun invoke() { state.value = true }
}
