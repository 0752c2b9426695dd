/* Stand-in for an internal of the Yandex Mobile Ads SDK (not served here): a_2 hears a cache write's progress. */
package com.yandex.mobile.ads.impl

class qj {
    fun interface a_2 {
        fun a(contentLength: Long, bytesCached: Long, newBytesCached: Long)
    }
}
