/*
 * Calls rememberSaveable from code that holds only a raw Composer, by running a composable lambda
 * against that composer and carrying the remembered value out.
 */
package com.google.android.gms.internal.measurement

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.saveable.Saver
import androidx.compose.runtime.saveable.rememberSaveable

object l4_2 {
    /** rememberSaveable(inputs, saver, init) in the compiled form (inputs, saver, init, composer, changed). */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun C(inputs: Array<out Any?>, saver: Any, init: Any, composer: Composer, changed: Int): Any {
        // Assigned inside the lambda, which runs synchronously below, so it is set before the
        // return.
        var value: Any? = null
        val content: @Composable () -> Unit = {
            value = rememberSaveable(*inputs, saver = saver as Saver<Any, out Any>, init = init as () -> Any)
        }
        (content as (Composer, Int) -> Unit).invoke(composer, changed)
        return value!!
    }
}
