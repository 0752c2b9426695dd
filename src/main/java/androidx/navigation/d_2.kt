package androidx.navigation

/** R8 name of NavBackStackEntry. */
typealias d_2 = NavBackStackEntry
