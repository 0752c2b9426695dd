/* Stand-in for an internal of the Yandex Mobile Ads SDK (not served here): nf1 watches a download's requirements, b_2 hears their state. */
package com.yandex.mobile.ads.impl

class nf1 {
    fun interface b_2 {
        fun a(watcher: nf1, notMetRequirements: Int)
    }
}
