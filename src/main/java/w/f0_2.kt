/*
 * Lets code call LazyListScope.items and item as b and c with untyped arguments. cast passes each
 * argument on unchecked, as the parameter type that Compose declares.
 */
package w

import androidx.compose.foundation.lazy.LazyListScope

typealias f0_2 = LazyListScope

// The lambdas come as the decompiled FunctionN classes and the content as a ComposableLambda
// (s0.a_2); an erased cast hands each on as the type the real call declares.
@Suppress("UNCHECKED_CAST")
private fun <T> cast(block: Any?): T = block as T

/** items(count, key, contentType, itemContent). */
fun LazyListScope.b(count: Int, key: Any?, contentType: Any, itemContent: Any) =
    items(count, cast(key), cast(contentType), cast(itemContent))

/** item(key, contentType, content). */
fun LazyListScope.c(key: Any?, contentType: Any?, content: Any) = item(key, contentType, cast(content))
