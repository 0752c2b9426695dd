/*
 * Stores value in the composer's remembered slot, then has the composer apply block to the current
 * node with applied.
 */
package o8

import androidx.compose.runtime.Composer

object c_2 {
    /** Stores an Int (the composite key hash) on the current node through its setter. */
    @JvmStatic
    fun a(value: Int, composer: Composer, applied: Int, block: Function2<Any, Int, Unit>) {
        composer.updateRememberedValue(value)
        composer.apply(applied, block)
    }
}
