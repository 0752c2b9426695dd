/*
 * Stores a value in the composer's current slot, then records a change that runs the block on the
 * current node with the hash.
 */
package helpers

import androidx.compose.runtime.Composer

/** Readable name of the tail of `Updater.set(Int, block)`. */
object KeyHashUpdates {
    /** Remembers [value] and applies [hash] to the current node through [block]. */
    @JvmStatic
    fun update(value: Int, composer: Composer, hash: Int, block: (Any?, Int) -> Unit) {
        composer.updateRememberedValue(value)
        composer.apply(hash, block)
    }
}
