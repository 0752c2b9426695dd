package phonedetails.screen

import android.app.Activity
import android.content.Context
import android.os.Bundle
import androidx.compose.ui.platform.n1_2
import app.screens.copyToClipboard
import com.lorlarix.phonesfree.ui.phonedetails.PhoneDetailsViewModel
import f0.d3_2
import fe.c0_2

class CopyNumberLaunchAction(
val scope: c0_2,
val model: PhoneDetailsViewModel,
val number: String,
val view: n1_2,
val snackbarState: d3_2,
val context: Context,
val activity: Activity?
) : Function0<Unit> {

override fun invoke() {
    ba.b_2.A(scope, null, 0, {
        // Analytics is called before copying, so it runs even when copyToClipboard throws.
        val bundle: Bundle = x2.d_2.b("number" to number)
        model.analytics.logEvent("copy_phone_on_details", bundle)
        copyToClipboard(number, view, snackbarState, context)
        // после копирования показываем загруженную межстраничную рекламу
        if (activity != null) {
            val ad = model.interstitialAd
            if (ad != null) {
                // The listener is attached before show so its dismiss and failure callbacks can
                // clear and reload this ad.
                ad.setAdEventListener(InterstitialEventListener(model))
                ad.show(activity)
            }
        }
    }, 3)
}

}
