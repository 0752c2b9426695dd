/*
 * A suspend task, invoked with a coroutine scope, that adds the given phone to the stored history
 * through the model's database repository.
 */
package phones.domain

import app.phones.PhoneItem
import kotlinx.coroutines.CoroutineScope

/**
 * Records the phone whose details are opened in the history.
 */
class LoadPhoneDetailsTask(private val model: PhonesModel, private val phone: PhoneItem) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        model.dbRepository.addToHistory(phone)
    }
}
