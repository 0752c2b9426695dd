/*
 * Phone list entry: URLs, favourite and history flags, status and source availability.
 */
package app.phones

data class PhoneItem(
    val flagImageUrl: String,
    val number: String,
    val detailsUrl: String,
    val addedToFavourites: Boolean,
    val addedToHistory: Boolean,
    val status: PhoneStatus,
    val isAvailableForCurrentSource: Boolean
)
