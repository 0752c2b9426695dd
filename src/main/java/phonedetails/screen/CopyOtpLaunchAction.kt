/*
 * A click action that takes a one-time code as its argument, with no stored number. Inside the
 * given coroutine scope it logs a "copy_otp" event with the code under the key "otp". It then
 * copies the code through copyToClipboard and, if an Activity and a cached interstitial ad both
 * exist, shows that ad. The ad handling is the same as CopyNumberLaunchAction.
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

class CopyOtpLaunchAction(
    val scope: CoroutineScope,
    val model: PhoneDetailsViewModel,
    val clipboard: ClipboardManager,
    val snackbarState: ScaffoldState,
    val context: Context,
    val activity: Activity?
) : Function1<String, Unit> {

public override fun invoke(otp: String) {
    // The work runs asynchronously; a cancelled scope skips it entirely.
    scope.launch {
        val bundle: Bundle = bundleOf("otp" to otp)
        model.analytics.logEvent("copy_otp", bundle)
        // If this call throws, the ad step below never runs.
        copyToClipboard(otp, clipboard, snackbarState, context)
        // после копирования показываем загруженную межстраничную рекламу
        if (activity != null) {
            // The local copy keeps the null check and the show on the same ad instance.
            val ad = model.interstitialAd
            if (ad != null) {
                // Each show gets a new listener tied to this model, which clears and reloads the
                // ad afterwards.
                ad.setAdEventListener(InterstitialEventListener(model))
                ad.show(activity)
            }
        }
    }
}

}
