package phonedetails.screen

import android.app.Activity
import android.content.Context
import android.os.Bundle
import androidx.compose.ui.platform.n1_2
import app.screens.copyToClipboard
import com.lorlarix.phonesfree.ui.phonedetails.PhoneDetailsViewModel
import f0.d3_2
import fe.c0_2

class CopyOtpLaunchAction(
    val scope: c0_2,
    val model: PhoneDetailsViewModel,
    val clipboard: n1_2,
    val snackbarState: d3_2,
    val context: Context,
    val activity: Activity?
) : Function1<String, Unit> {

public override fun invoke(otp: String) {
    ba.b_2.A(scope, null, 0, {
        // Analytics is called before copying, so a throwing copyToClipboard does not skip it.
        val bundle: Bundle = x2.d_2.b("otp" to otp)
        model.analytics.logEvent("copy_otp", bundle)
        copyToClipboard(otp, clipboard, snackbarState, context)
        // после копирования показываем загруженную межстраничную рекламу
        if (activity != null) {
            val ad = model.interstitialAd
            if (ad != null) {
                // Attached before show, the listener clears model.interstitialAd when the ad is
                // dismissed or fails to show.
                ad.setAdEventListener(InterstitialEventListener(model))
                ad.show(activity)
            }
        }
    }, 3)
}

}
