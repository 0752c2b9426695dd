/*
 * Names Kotlin's one-parameter function type for callers written against it.
 */
package functions

typealias OneArgFunction<P, R> = (P) -> R
