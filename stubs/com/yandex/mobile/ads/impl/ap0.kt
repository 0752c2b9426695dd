/*
 * Stand-in for internals of the Yandex Mobile Ads SDK (not served here): an ad loader ap0 hands a
 * response po0 for a request zk0 to its listener a_2.
 */
package com.yandex.mobile.ads.impl

class zk0(val adUnitId: String)

class po0(val content: String)

class ap0 {
    class a_2 {
        val received = ArrayList<Pair<zk0, po0>>()

        companion object {
            @JvmStatic fun e(listener: a_2, loader: ap0, request: zk0, response: po0) {
                listener.received.add(request to response)
            }
        }
    }
}
