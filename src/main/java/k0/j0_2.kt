/*
 * Lets Java-style code implement an effect's disposal through a single method.
 */
package k0

import androidx.compose.runtime.DisposableEffectResult

/** `DisposableEffectResult` under its R8 name: [a] is its `dispose()`. */
interface j0_2 : DisposableEffectResult {
    fun a()
    override fun dispose() = a()
}
