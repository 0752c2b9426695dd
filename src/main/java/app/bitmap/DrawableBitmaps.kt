/*
 * Converts a Drawable into a Bitmap with a requested config and size. A BitmapDrawable whose
 * bitmap already has the wanted config, and either needs no scaling or may have an inexact size,
 * is returned as it is. Every other case mutates the drawable, sizes a new bitmap with SizeScaler,
 * draws into it through a Canvas and then restores the drawable's bounds. A null or hardware
 * config becomes ARGB_8888 on both paths.
 */
package app.bitmap

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import kotlin.math.roundToInt
import app.scaling.SizeScaler
import app.size.Size
import app.size.SizeUtils

object DrawableBitmaps {

    //drawable -> bitmap

    fun toBitmap(
        drawable: Drawable,
        config: Bitmap.Config?,
        size: Size,
        scaleMode: Int,
        allowInexactSize: Boolean
    ): Bitmap {

        //this is the fast path to getting the bitmap if we don't need to do more processing
        //1:直接从drawable得到bitmap对象
        if (drawable is BitmapDrawable) {
            // The fast path hands back this same bitmap object, so the caller shares it with the
            // drawable.
            val bitmap = drawable.bitmap //直接获取bitmap

            //判断bitmap的参数范围是否满足成功条件
            //1:Bitmap.Config是否满足:最终得到的bitmap的格式需要等于入参给过来的格式.
            val safeConfig = if (config == null || config.isHardware) Bitmap.Config.ARGB_8888 else config
            // The wanted config is never HARDWARE after this step, so a hardware-backed source
            // bitmap always misses here and takes the slow path.
            if (bitmap.config == safeConfig) {

                //2:判断width、height和bitmap.widht、bitmap.height是否满足
                val isValidSize =
                    allowInexactSize ||

                            SizeScaler.computeScale(
                                bitmap.width,
                                bitmap.height,
                                dstWidth = if (SizeUtils.isOriginal(size)) bitmap.width else size.width.resolve(scaleMode),
                                dstHeight = if (SizeUtils.isOriginal(size)) bitmap.height else size.height.resolve(scaleMode),
                                scale = scaleMode
                            ) == 1.0

                // Without allowInexactSize, the size is valid only when computeScale reports
                // exactly 1.0; an original-size request passes the bitmap's own dimensions as the
                // target.
                if (isValidSize) {
                    //检查成功直接返回bitmap
                    return bitmap
                }
            }
        }
        //非以上流程，则需要重新计算bitmap，待其它的流程

        //从下面获取的drawable是一个可以修改其参数的drawable
        // Slow path if we need to draw the Drawable into an Bitmap.
        val mutableDrawable = drawable.mutate()

        //再次尝试根据mutableDrawable的类型得到data的尺寸(width/height)
        // Update the dimensions if the size is undefined.
        val width = (mutableDrawable as? BitmapDrawable)?.bitmap?.width ?: mutableDrawable.intrinsicWidth
        // A non-positive size, such as the -1 intrinsic size of a drawable that has none, falls
        // back to 512 so that createBitmap gets a usable dimension.
        val safeWidth = if (width <= 0) 512 else width
        val height = (mutableDrawable as? BitmapDrawable)?.bitmap?.height ?: mutableDrawable.intrinsicHeight
        val safeHeight = if (height <= 0) 512 else height

        // One factor scales both axes, which keeps the aspect ratio: a 512x256 source at scale 0.5
        // becomes 256x128.
        val scale = SizeScaler.computeScale(
            srcWidth = safeWidth,
            srcHeight = safeHeight,
            dstWidth = if (SizeUtils.isOriginal(size)) safeWidth else size.width.resolve(scaleMode),
            dstHeight = if (SizeUtils.isOriginal(size)) safeHeight else size.height.resolve(scaleMode),
            scale = scaleMode
        )

        // Create a bitmap with the correct size and config.
        val outWidth = (safeWidth * scale).roundToInt()
        // roundToInt rounds halves up, so 333 * 0.5 = 166.5 gives 167.
        val outHeight = (safeHeight * scale).roundToInt()

        // A HARDWARE config cannot back a bitmap that a Canvas draws into, so null and hardware
        // requests fall back to ARGB_8888.
        val safeConfig = if (config == null || config.isHardware) {
            Bitmap.Config.ARGB_8888
        } else {
            config
        }
        val bitmap = Bitmap.createBitmap(outWidth, outHeight, safeConfig)

        // Draw the Drawable into the Bitmap.
        val previousBounds = mutableDrawable.bounds
        // The coordinates are copied into locals because bounds may return the drawable's live
        // Rect, which the setBounds call below would overwrite.
        val previousLeft = previousBounds.left
        val previousTop = previousBounds.top
        val previousRight = previousBounds.right
        val previousBottom = previousBounds.bottom
        // Setting the bounds to the output size stretches the drawable to fill the whole new
        // bitmap.
        mutableDrawable.setBounds(0, 0, outWidth, outHeight)
        mutableDrawable.draw(Canvas(bitmap))
        // Restoring the earlier bounds keeps this drawing step from changing how the drawable is
        // laid out elsewhere.
        mutableDrawable.setBounds(previousLeft, previousTop, previousRight, previousBottom)
        return bitmap
    }


}
