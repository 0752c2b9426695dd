package com.google.android.gms.internal.measurement

object o5_2 {
    @JvmStatic fun u(list: List<*>): Int = list.lastIndex
}
