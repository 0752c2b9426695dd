/*
 * Returns null for every input, so IndexedTypeMapper maps each index to null.
 */
package app.history.screen

import kotlin.jvm.functions.Function1

object NullSelector : Function1<Any?, Nothing?> {
    override fun invoke(it: Any?) = null
}
