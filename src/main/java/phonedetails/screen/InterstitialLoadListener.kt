/*
 * Receives interstitial load results and keeps a successful ad in model.interstitialAd, where the
 * copy actions read it. A failed load changes nothing, so the ad stays null until some later load
 * succeeds.
 */
package phonedetails.screen

import com.lorlarix.phonesfree.ui.phonedetails.PhoneDetailsViewModel
import com.yandex.mobile.ads.common.AdRequestError
import com.yandex.mobile.ads.interstitial.InterstitialAd
import com.yandex.mobile.ads.interstitial.InterstitialAdLoadListener

class InterstitialLoadListener(val model: PhoneDetailsViewModel) : InterstitialAdLoadListener {
override fun onAdLoaded(interstitialAd: InterstitialAd) {
// This replaces any ad already stored without detaching its listener.
model.interstitialAd = interstitialAd
}
override fun onAdFailedToLoad(adRequestError: AdRequestError) {
}
}
