package androidx.compose.ui.platform

/** The Android composition locals under the shrinker's names. */
object u0_2 {
    @JvmField
    val b_4 = LocalContext

    @JvmField
    val f_3 = LocalView
}
