/*
 * Builds a Compose Saver from two loosely typed lambdas, cast unchecked to its save and restore
 * shapes.
 */
package t0

import androidx.compose.runtime.saveable.Saver
import androidx.compose.runtime.saveable.SaverScope

typealias m_2 = Saver<Any?, out Any>

/** Saver(save, restore); the two come as the library's lambda classes, whatever their declared types. */
@Suppress("UNCHECKED_CAST")
fun m_2(save: Any, restore: Any): Saver<Any?, Any> =
    Saver(save as SaverScope.(Any?) -> Any?, restore as (Any) -> Any?)
