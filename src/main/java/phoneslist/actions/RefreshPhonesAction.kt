/*
 * Requests a refresh by calling tryEmit(Unit) on phonesModel.trigger, without suspending or
 * launching a coroutine.
 */
package phoneslist.actions

import com.lorlarix.phonesfree.ui.main.phoneslist.PhonesListViewModel

class RefreshPhonesAction(
    private val viewModel: PhonesListViewModel
):  () -> Unit  {

    override fun invoke() {
        viewModel.phonesModel.trigger.tryEmit(Unit)
    }

}
