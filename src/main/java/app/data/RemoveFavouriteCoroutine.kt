/*
 * Suspend block for a coroutine launch that deletes one number from the model's favourites
 * repository.
 */
package app.data

import kotlinx.coroutines.CoroutineScope
import phones.domain.PhonesModel

/**
 * Removes the number from the favourites.
 */
class RemoveFavouriteCoroutine(private val model: PhonesModel, private val number: String) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The Boolean that the repository returns is dropped.
        model.dbRepository.deleteFromFavourites(number)
    }
}
