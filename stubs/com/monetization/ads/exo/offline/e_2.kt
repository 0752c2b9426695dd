/* Stand-in for the Yandex Mobile Ads SDK's offline media downloader (not served here): it keeps its progress. */
package com.monetization.ads.exo.offline

class e_2 {
    var contentLength = -1L
    var bytesDownloaded = 0L

    companion object {
        @JvmStatic fun a(downloader: e_2, contentLength: Long, bytesCached: Long, newBytesCached: Long) {
            downloader.contentLength = contentLength
            downloader.bytesDownloaded = bytesCached
        }
    }
}
