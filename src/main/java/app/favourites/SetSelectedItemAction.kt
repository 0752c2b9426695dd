package app.favourites

import app.phones.PhoneItem

import k0.e1_2

class SetSelectedItemAction(
    private val textState: e1_2<String?>,
    private val favourite: PhoneItem,
) : () -> Unit {

    override fun invoke() {
        // Stores the item's number. The clearing actions in this package set such state back to
        // null.
        this.textState.value = this.favourite.number
    }
}
