package androidx.compose.ui

/** Modifier under the shrinker's name; a_2 is its Companion, b the empty Modifier. */
object e_2 {
    object a_2 {
        @JvmField
        val b: Modifier = Modifier
    }
}
