package app.history.screen

import k0.e1_2
import kotlin.jvm.functions.Function0

class SetStateTrueAlt(private val state: e1_2<Boolean>) : Function0<Unit> {
    /**
     * Same effect as SetStateTrue: the state ends true whatever it held.
     */
    override fun invoke() { state.value = true }
}
