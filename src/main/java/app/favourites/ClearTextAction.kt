package app.favourites

import k0.e1_2

class ClearTextAction(
    private val textState: e1_2<String?>,
) : () -> Unit {

    override fun invoke() {
        // The string is replaced by null, not by an empty string.
        this.textState.value = null
    }
}
