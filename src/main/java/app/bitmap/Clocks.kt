/*
 * Exposes the shared wall-clock millisecond source as a callable function value.
 */
package app.bitmap

internal object Clocks {

    val currentTimeMillis = CurrentTimeMillisFunction
}
