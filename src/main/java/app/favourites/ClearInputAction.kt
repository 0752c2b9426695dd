/*
 * Callback that sets the held MutableState to null; FavouritesRow remembers it as the first h0_2.b
 * callback.
 */
package app.favourites

import androidx.compose.runtime.MutableState


class ClearInputAction(
    private val inputState: MutableState<String?>,
) : () -> Unit {

    override fun invoke() {
        this.inputState.value = null
    }
}
