/*
 * Callback that writes the favourite's full, unaltered number into the given state, replacing any
 * earlier value.
 */
package app.favourites

import androidx.compose.runtime.MutableState
import app.phones.PhoneItem


class SetSelectedItemAction(
    private val textState: MutableState<String?>,
    private val favourite: PhoneItem,
) : () -> Unit {

    override fun invoke() {
        this.textState.value = this.favourite.number
    }
}
