/*
 * Requests a reload by calling tryEmit(Unit) on the model loader's reloadRequests, discarding the
 * Boolean it returns.
 */
package phonedetails.screen

import com.lorlarix.phonesfree.ui.phonedetails.PhoneDetailsViewModel

class ReloadAction(val model: PhoneDetailsViewModel) : () -> Unit {

public override fun invoke() {
    model.loader.reloadRequests.tryEmit(Unit)
}

}
