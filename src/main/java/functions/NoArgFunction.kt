/*
 * A supplier of values, invoked with no arguments, that Java code can implement.
 */
package functions

/** Gives a value on each call; handed in by the caller. */
fun interface NoArgFunction<T> {
    fun invoke(): T
}
