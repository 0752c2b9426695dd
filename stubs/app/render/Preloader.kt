/* Stand-in for DivKit's preloader types (internals of the Yandex Mobile Ads SDK, not served here). */
package app.render

class Preloader {
    fun interface PreloadHandle {
        fun cancel()
    }

    fun interface PreloadRequest {
        fun finish(hasErrors: Boolean)
    }
}
