package androidx.navigation

/** R8 name of a navigator, as `rememberNavController(vararg navigators)` takes them. */
typealias n_2 = Navigator<out NavDestination>
