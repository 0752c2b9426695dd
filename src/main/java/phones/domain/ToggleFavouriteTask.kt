/*
 * A suspend task that flips one phone's favourite state in the model's database repository,
 * choosing the branch by the flag the phone carried when the task was built.
 */
package phones.domain

import app.phones.PhoneItem
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * Removes the phone from the favourites when it is one, else adds it.
 */
class ToggleFavouriteTask(
    private val model: PhonesModel,
    private val phone: PhoneItem,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>? = null,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Removal needs only the number, while adding stores the whole item.
        if (phone.addedToFavourites) {
            model.dbRepository.deleteFromFavourites(phone.number)
        } else {
            model.dbRepository.addToFavourites(phone)
        }
    }
}
