/*
 * Maps an input in [0, 1] to an output by linear interpolation between evenly spaced samples in
 * values. Every mode uses the same lookup.
 */
package app.interpolation

import android.view.animation.Interpolator

import kotlin.math.min

/**
 * Interpolator implementation that interpolates with a fixed array of values.
 */
abstract class LookupInterpolator : Interpolator {
	val mode: Int
	val values: FloatArray
	val step: Float
	
	constructor(mode: Int, values: FloatArray) {
		this.mode = mode
		this.values = values
		
		this.step = 1f / (this.values.size - 1)
	}
	
	final override fun getInterpolation(input: Float): Float = when(mode) {
		0 -> easeIn(input)
		else -> easeIn(input)
	}
	
	private fun easeIn(input: Float): Float = when {
		input <= 0f -> 0f
		input >= 1f -> 1f
		else -> {
			// Clamping to size - 2 keeps index + 1 in range. With five values (step 0.25) and
			// input 0.6, index is 2 and ratio is 0.4.
			val index: Int = min((input * (values.size - 1)).toInt(), values.size - 2)
			val ratio = (input - (index * step)) / step
			(values[index + 1] - values[index]) * ratio + values[index]
		}
	}
}
