/*
 * A single-method Executor type that a lambda can implement directly.
 */
package executor

import java.util.concurrent.Executor

fun interface ListenerExecutor : Executor
