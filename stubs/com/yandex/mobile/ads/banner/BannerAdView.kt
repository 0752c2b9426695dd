/* Stand-in for the Yandex Mobile Ads banner: a plain "Ad" box of the requested size, no ad network. */
package com.yandex.mobile.ads.banner

import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.widget.TextView
import com.yandex.mobile.ads.common.AdRequest

class BannerAdSize private constructor(val widthDp: Int, val heightDp: Int) {
    companion object {
        /** A sticky banner spans the screen's width; its height is 50dp. */
        @JvmStatic
        fun stickySize(context: Context, widthDp: Int) = BannerAdSize(widthDp, 50)
    }
}

class BannerAdView(context: Context) : TextView(context) {
    var adUnitId: String? = null
        private set
    private var size: BannerAdSize? = null

    init {
        gravity = Gravity.CENTER
        setBackgroundColor(Color.rgb(224, 224, 224))
        setTextColor(Color.rgb(33, 33, 33))
    }

    fun setAdUnitId(id: String) { adUnitId = id }

    fun setAdSize(adSize: BannerAdSize) { size = adSize }

    fun loadAd(request: AdRequest) {
        // Shows "Ad" at once, while the SDK's loadAd fetches an ad over the network and reports to
        // a listener.
        text = "Ad"
        size?.let { minHeight = (it.heightDp * resources.displayMetrics.density).toInt() }
    }
}
