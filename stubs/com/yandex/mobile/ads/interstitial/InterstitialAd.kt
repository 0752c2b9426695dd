/* Stand-in for the Yandex Mobile Ads interstitial: loads at once and, when shown, reports shown, impression and dismissed. */
package com.yandex.mobile.ads.interstitial

import android.app.Activity
import android.content.Context
import com.yandex.mobile.ads.common.AdError
import com.yandex.mobile.ads.common.AdRequestConfiguration
import com.yandex.mobile.ads.common.AdRequestError
import com.yandex.mobile.ads.common.ImpressionData

interface InterstitialAdLoadListener {
    fun onAdLoaded(interstitialAd: InterstitialAd)
    fun onAdFailedToLoad(adRequestError: AdRequestError)
}

interface InterstitialAdEventListener {
    fun onAdShown()
    fun onAdFailedToShow(adError: AdError)
    fun onAdDismissed()
    fun onAdClicked()
    fun onAdImpression(impressionData: ImpressionData?)
}

class InterstitialAd internal constructor(val adUnitId: String) {
    private var listener: InterstitialAdEventListener? = null

    fun setAdEventListener(listener: InterstitialAdEventListener?) { this.listener = listener }

    fun show(activity: Activity) {
        val l = listener ?: return
        // Opens no screen and reports dismissal straight away, while the SDK shows a full-screen
        // ad and calls onAdDismissed when the user closes it.
        l.onAdShown()
        l.onAdImpression(null)
        l.onAdDismissed()
    }
}

class InterstitialAdLoader(private val context: Context) {
    private var listener: InterstitialAdLoadListener? = null

    fun setAdLoadListener(listener: InterstitialAdLoadListener?) { this.listener = listener }

    fun loadAd(configuration: AdRequestConfiguration) {
        listener?.onAdLoaded(InterstitialAd(configuration.adUnitId))
    }
}
