/*
 * Writes true to the held state on each call; repeated calls leave it true.
 */
package app.history.screen

import androidx.compose.runtime.MutableState
import kotlin.jvm.functions.Function0

class SetStateTrue(private val state: MutableState<Boolean>) : Function0<Unit> {
    override fun invoke() { state.value = true }
}
