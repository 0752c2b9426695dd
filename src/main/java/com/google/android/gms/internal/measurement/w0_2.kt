/*
 * Gives Java-style callers static entries into two composition runtime operations: setting a node
 * property through Updater and failing on an invalid applier.
 */
package com.google.android.gms.internal.measurement

import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater
import runtime.RuntimeInternals

object w0_2 {
    /** Updater.set: hands the value to the node's setter when inserting or when it changed. */
    @JvmStatic
    fun <T> t(composer: Composer, value: T, block: Function2<Any, T, Unit>) = Updater<Any>(composer).set(value, block)

    /** invalidApplier(): fails the composition for a node emitted under a foreign applier. */
    @JvmStatic
    fun l() = RuntimeInternals.invalidApplier()
}
