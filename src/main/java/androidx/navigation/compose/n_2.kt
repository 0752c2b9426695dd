/*
 * Registers a composable destination on a NavGraphBuilder from positional arguments, casting the
 * content to the lambda type that composable expects.
 */
package androidx.navigation.compose

import androidx.navigation.NamedNavArgument
import androidx.navigation.NavGraphBuilder

/** Host of `NavGraphBuilder.composable` in its compiled shape. */
object n_2 {
    /**
     * `composable(route, arguments) { content }`. The content is the caller's composable lambda
     * (key, block); bit 1 of [mask] set means the arguments were left to their default.
     */
    @JvmStatic
    fun a(builder: NavGraphBuilder, route: String, arguments: List<NamedNavArgument>?, content: Any, mask: Int) {
        // A set 2 bit or a null list both register the route with no arguments, so mask 2 ignores
        // even a given list.
        builder.composable(route, if (mask and 2 != 0 || arguments == null) emptyList() else arguments, content = asContent(content))
    }

    // Erased cast: the composable lambda implements the compiled FunctionN the parameter needs.
    @Suppress("UNCHECKED_CAST")
    private fun <T> asContent(content: Any): T = content as T
}
