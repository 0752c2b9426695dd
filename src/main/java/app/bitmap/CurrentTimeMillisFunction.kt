/*
 * Singleton function object returning System.currentTimeMillis, the current epoch time in
 * milliseconds.
 */
package app.bitmap

internal object CurrentTimeMillisFunction : () -> Long {
    override fun invoke() = System.currentTimeMillis()
}
