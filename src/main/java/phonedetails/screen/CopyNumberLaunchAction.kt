/*
 * A no-argument click action that runs in the given coroutine scope. It logs a
 * "copy_phone_on_details" analytics event carrying the number, copies the number through
 * copyToClipboard with the snackbar state and context, and then shows the model's cached
 * interstitial ad. The ad is shown only when both an Activity and a loaded ad are present. The
 * attached InterstitialEventListener clears and reloads that ad once it is dismissed or fails to
 * show.
 */
package phonedetails.screen

import androidx.compose.material.ScaffoldState
import androidx.compose.ui.platform.ClipboardManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import androidx.core.os.bundleOf
import android.app.Activity
import android.content.Context
import android.os.Bundle
import app.screens.copyToClipboard
import com.lorlarix.phonesfree.ui.phonedetails.PhoneDetailsViewModel

class CopyNumberLaunchAction(
val scope: CoroutineScope,
val model: PhoneDetailsViewModel,
val number: String,
val clipboard: ClipboardManager,
val snackbarState: ScaffoldState,
val context: Context,
val activity: Activity?
) : Function0<Unit> {

override fun invoke() {
    // invoke returns at once; if the scope is already cancelled, none of the logging, copying or
    // ad steps run.
    scope.launch {
        val bundle: Bundle = bundleOf("number" to number)
        model.analytics.logEvent("copy_phone_on_details", bundle)
        // The ad step comes after this call, so if copying throws, no ad is shown.
        copyToClipboard(number, clipboard, snackbarState, context)
        // после копирования показываем загруженную межстраничную рекламу
        if (activity != null) {
            // Reading into a local val lets the null check and the show use one ad, since
            // interstitialAd is a mutable property that the listener later sets to null.
            val ad = model.interstitialAd
            if (ad != null) {
                // A fresh listener is bound before each show, so dismissal or failure resets this
                // model's ad.
                ad.setAdEventListener(InterstitialEventListener(model))
                ad.show(activity)
            }
        }
    }
}

}
