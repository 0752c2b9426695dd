package app.history.screen

import k0.e1_2
import kotlin.jvm.functions.Function0

class SetStateTrue(private val state: e1_2<Boolean>) : Function0<Unit> {
    /**
     * Writes true on every call; repeated calls leave the value true.
     */
    override fun invoke() { state.value = true }
}
