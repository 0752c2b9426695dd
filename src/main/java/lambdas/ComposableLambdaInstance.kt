package lambdas

import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance

/** A composable lambda for [block] with its own restart scope (`ComposableLambdaImpl(key, tracked, block)`). */
fun ComposableLambdaInstance(key: Int, block: Any, tracked: Boolean): ComposableLambda =
    composableLambdaInstance(key, tracked, block)
