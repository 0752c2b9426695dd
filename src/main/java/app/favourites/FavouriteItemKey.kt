/*
 * Maps a PhoneItem to its number string, so two items with the same number give equal keys.
 */
package app.favourites

import app.phones.PhoneItem

object FavouriteItemKey : (PhoneItem) -> String {
    override fun invoke(phone: PhoneItem): String {
        return phone.number
    }
}
