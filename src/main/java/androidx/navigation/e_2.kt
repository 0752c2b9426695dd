package androidx.navigation

/** R8 name of NavController. */
typealias e_2 = NavController

/** `e_2.j(nav, route)`: `navigate(route)` with no options or extras (the compiled `$default` call). */
fun NavController.Companion.j(navController: NavController, route: String) = navController.navigate(route)
