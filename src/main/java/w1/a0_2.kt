/*
 * Makes one semantics key from a name, with the default merge policy.
 */
package w1

import androidx.compose.ui.semantics.SemanticsPropertyKey

/** Compose `SemanticsPropertyKey` under its R8 name, made from its name alone. */
class a0_2<T>(name: String) {
    @JvmField val key = SemanticsPropertyKey<T>(name)
}
