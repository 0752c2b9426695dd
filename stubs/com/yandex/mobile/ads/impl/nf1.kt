/* Stand-in for an internal of the Yandex Mobile Ads SDK (not served here): nf1 watches a download's requirements, b_2 hears which requirements are not met. */
package com.yandex.mobile.ads.impl

class nf1 {
    fun interface b_2 {
        fun a(nf: nf1, state: Int)
    }
}
