/*
 * Callback that resets the given MutableState<String?> to null; repeated calls leave it null.
 */
package app.favourites

import androidx.compose.runtime.MutableState


class ClearTextAction(
    private val textState: MutableState<String?>,
) : () -> Unit {

    override fun invoke() {
        this.textState.value = null
    }
}
