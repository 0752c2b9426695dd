/*
 * Builds composable lambdas from calls written in key, block, tracked order, reordering those
 * arguments for composableLambdaInstance. asContent casts a built lambda to whatever content type
 * the caller expects.
 */
package s0

import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance

/** ComposableLambdaImpl, built as the shrinker's call writes it: key, block, tracked. */
typealias a_2 = ComposableLambda

fun a_2(key: Int, block: Any, tracked: Boolean): ComposableLambda = composableLambdaInstance(key, tracked, block)
@Suppress("UNCHECKED_CAST") fun <T> ComposableLambda.asContent(): T = this as T
