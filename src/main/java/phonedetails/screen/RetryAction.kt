/*
 * Does exactly what ReloadAction does: tryEmit(Unit) on reloadRequests, with the result discarded.
 */
package phonedetails.screen

import com.lorlarix.phonesfree.ui.phonedetails.PhoneDetailsViewModel

class RetryAction(val model: PhoneDetailsViewModel) : () -> Unit {

public override fun invoke() {
    model.loader.reloadRequests.tryEmit(Unit)
}

}
