/*
 * Stand-in for the Yandex Mobile Ads SDK's internal image loader (not served here): it serves the
 * bitmaps it was given by URL; the reference holder keeps the loaded bitmap.
 */
package com.yandex.mobile.ads.impl

import android.graphics.Bitmap
import android.widget.ImageView
import kotlin.jvm.internal.a0_2

class yx(private val images: Map<String, Bitmap>) {
    companion object {
        @JvmStatic fun e(reference: a0_2, loader: yx, url: String, callback: oa.b_2) {
            val bitmap = loader.images[url]
            reference.a = bitmap
            if (bitmap != null) callback.onLoaded(bitmap) else callback.onError()
        }

        @JvmStatic fun c(reference: a0_2, loader: yx, url: String, view: ImageView) {
            val bitmap = loader.images[url]
            reference.a = bitmap
            view.setImageBitmap(bitmap)
        }
    }
}
