package com.google.android.gms.internal.measurement

import k0.RuntimeInternals

object o5_2 {
    /** updateChangedFlags: the $changed flags a restart lambda passes back to its composable. */
    @JvmStatic
    fun c0(flags: Int): Int = RuntimeInternals.updateChangedFlags(flags)

    @JvmStatic
    fun <T> G(element: T): List<T> = listOf(element)
}
