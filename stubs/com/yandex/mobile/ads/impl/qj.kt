/* Stand-in for an internal of the Yandex Mobile Ads SDK (not served here): a_2 hears a cache write's progress (content length, bytes cached, bytes newly cached). */
package com.yandex.mobile.ads.impl

class qj {
    fun interface a_2 {
        fun a(first: Long, second: Long, third: Long)
    }
}
