package app.favourites

import k0.e1_2

class ClearInputAction(
    private val inputState: e1_2<String?>,
) : () -> Unit {

    override fun invoke() {
        // The string is replaced by null, not by an empty string.
        this.inputState.value = null
    }
}
