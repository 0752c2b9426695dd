/*
 * Confirms history clearing in three steps. It logs an analytics event, starts ClearHistoryTask on
 * the PhonesModel taken from the view model, and closes the dialog by clearing the shared flag.
 */
package app.history.screen

import android.os.Bundle
import androidx.compose.runtime.MutableState
import androidx.core.os.bundleOf
import com.google.firebase.analytics.FirebaseAnalytics
import com.lorlarix.phonesfree.ui.history.HistoryViewModel
import phones.domain.ClearHistoryTask
import phones.domain.PhonesModel
import kotlinx.coroutines.launch

class ClearHistoryAction(
    private val dialogState: MutableState<Boolean>,
    private val analytics: FirebaseAnalytics,
    private val model: HistoryViewModel,
) : Function0<Unit> {
    override fun invoke() {
        val bundle: Bundle = bundleOf()
        analytics.logEvent("clear_history", bundle)
        val phonesModel: PhonesModel = model.phonesModel
        // Runs the history clearing in the model's coroutine scope.
        phonesModel.scope.launch(block = ClearHistoryTask(phonesModel, null))
        // launch returns without waiting, so the dialog closes while the clearing may still be
        // running.
        dialogState.value = false
    }
}
