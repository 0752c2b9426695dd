/*
 * Works the same as SetStateTrue: every invoke sets the held Boolean state to true.
 */
package app.history.screen

import androidx.compose.runtime.MutableState
import kotlin.jvm.functions.Function0

class SetStateTrueAlt(private val state: MutableState<Boolean>) : Function0<Unit> {
    override fun invoke() { state.value = true }
}
