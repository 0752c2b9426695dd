/* Stand-in for the Yandex Mobile Ads SDK's image-load callback (not served here). */
package oa

import android.graphics.Bitmap

interface b_2 {
    fun onLoaded(bitmap: Bitmap)

    fun onError()
}
