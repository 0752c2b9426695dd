package app.history.screen

import k0.e1_2
import kotlin.jvm.functions.Function0

class SetStateTrueLocal(private val state: e1_2<Boolean>) : Function0<Unit> {
    /**
     * Only ever writes true and never sets the state back to false.
     */
    override fun invoke() { state.value = true }
}
