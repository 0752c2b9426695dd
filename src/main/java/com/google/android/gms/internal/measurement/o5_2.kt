package com.google.android.gms.internal.measurement

import java.util.Objects

object o5_2 {
    @JvmStatic fun <T> n(value: T): T = Objects.requireNonNull(value)
}
