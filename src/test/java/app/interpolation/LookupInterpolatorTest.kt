/*
 * Checks that a LookupInterpolator over the three values 0, 0.2 and 1 interpolates linearly
 * between them and clamps inputs below 0 or above 1.
 */
package app.interpolation

import org.junit.Assert.assertEquals
import org.junit.Test

class LookupInterpolatorTest {
    private val interpolator = object : LookupInterpolator(0, floatArrayOf(0f, 0.2f, 1f)) {}

    @Test
    fun interpolatesBetweenValuesAndClampsOutsideTheRange() {
        // With three values spaced at inputs 0, 0.5 and 1, the input 0.75 lies halfway between 0.2
        // and 1, which gives 0.2 + 0.5 × 0.8 = 0.6.
        assertEquals(0.6f, interpolator.getInterpolation(0.75f), 1e-5f)
        assertEquals(0f, interpolator.getInterpolation(0f), 0f)
        assertEquals(0f, interpolator.getInterpolation(-0.5f), 0f)
        assertEquals(1f, interpolator.getInterpolation(1f), 0f)
        assertEquals(1f, interpolator.getInterpolation(1.5f), 0f)
    }
}
