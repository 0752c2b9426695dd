/*
 * Aliases Coil's Size and exposes its isOriginal check to Java callers.
 */
package app.size

import coil.size.isOriginal

typealias Size = coil.size.Size

object SizeUtils {
    fun isOriginal(size: Size): Boolean = size.isOriginal
}
