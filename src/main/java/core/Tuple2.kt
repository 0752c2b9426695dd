/*
 * Names Kotlin's Pair as a two-element tuple for the other code.
 */
package core

typealias Tuple2<A, B> = Pair<A, B>
