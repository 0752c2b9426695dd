/*
 * Handles interstitial ad lifecycle callbacks for PhoneDetailsViewModel. Shows and clicks are
 * logged through model.logEvent, while a dismissal goes through model.analytics directly. Both
 * dismissal and a failure to show detach the listener, clear model.interstitialAd and call
 * model.loadAd(). This means a shown ad is never kept for a second show. Impressions are ignored.
 */
package phonedetails.screen

import androidx.core.os.bundleOf
import com.lorlarix.phonesfree.ui.phonedetails.PhoneDetailsViewModel
import com.yandex.mobile.ads.common.AdError
import com.yandex.mobile.ads.common.ImpressionData
import com.yandex.mobile.ads.interstitial.InterstitialAdEventListener

class InterstitialEventListener(val model: PhoneDetailsViewModel) : InterstitialAdEventListener {
override fun onAdShown() {
model.logEvent(bundleOf(), "SHOW_fullscreen_ad")
}
override fun onAdDismissed() {
model.analytics.logEvent("DISMISS_fullscreen_ad", bundleOf())
// The listener is detached before the reference is dropped, so the old ad no longer calls back
// into the model.
model.interstitialAd?.setAdEventListener(null)
model.interstitialAd = null
model.loadAd()
}
/**
 * This path matches dismissal but logs no event.
 */
override fun onAdFailedToShow(adError: AdError) {
model.interstitialAd?.setAdEventListener(null)
model.interstitialAd = null
model.loadAd()
}
override fun onAdClicked() {
model.logEvent(bundleOf(), "CLICK_fullscreen_ad")
}
override fun onAdImpression(impressionData: ImpressionData?) {
}
}
