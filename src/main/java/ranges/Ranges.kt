/*
 * Clamps a Double into min..max; for example, 5.0 in 0.0..1.0 gives 1.0.
 */
package ranges

object Ranges {
    fun coerceIn(value: Double, min: Double, max: Double): Double = value.coerceIn(min, max)
}
