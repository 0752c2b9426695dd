/*
 * Adapts a (Composer, Int) lambda, whose result is ignored, into one that returns Unit, passing
 * the composer and flags through unchanged.
 */
package app.compose

import androidx.compose.runtime.Composer

/** A composable lambda in the form ComposeView.setContent takes from Java. */
class ComposableContent(private val lambda: (Composer, Int) -> Any?) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        lambda(composer, changed)
    }
}
