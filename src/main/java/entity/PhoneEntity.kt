package entity

import app.phones.PhoneItem
import app.phones.PhoneStatus

/**
 * One row of the Favourites table: a number that is a favourite, in the history, or has a status.
 */
class PhoneEntity(
    @JvmField val number: String,
    @JvmField val flagUrl: String,
    @JvmField val detailsUrl: String,
    @JvmField val addedToFavourites: Boolean,
    @JvmField val addedToHistory: Boolean,
    @JvmField val status: PhoneStatus,
) {
    /** The row for [item], with the two flags given. */
    constructor(item: PhoneItem, addedToFavourites: Boolean, addedToHistory: Boolean) :
        this(item.number, item.flagImageUrl, item.detailsUrl, addedToFavourites, addedToHistory, item.status)
}
