/*
 * Six named, typed value variants; storedValue unwraps the payload through an exhaustive when over
 * the sealed subclasses, so any new subclass needs a branch there.
 */
package app.templates

import android.net.Uri
import qb.a_2

sealed class StoredValue {

    abstract val name: String

    // Colors are returned boxed, URLs as their string form.
    val storedValue: Any
        get() = when (this) {
            is IntegerStoredValue -> value
            is StringStoredValue -> value
            is BooleanStoredValue -> value
            is DoubleStoredValue -> value
            is UrlStoredValue -> value.toString()
            is ColorStoredValue -> value
        }

    data class StringStoredValue(
        override val name: String,
        val value: String
    ) : StoredValue()

    data class IntegerStoredValue(
        override val name: String,
        val value: Long
    ) : StoredValue()

    /**
     * The generated equals still compares value and name; the hashCode below uses the same two
     * fields, so equal instances hash alike.
     */
    data class UrlStoredValue(
        val value: Uri,
        override val name: String
    ) : StoredValue() {
        // The name comes first here although the constructor takes the value first.
        override fun hashCode(): Int = name.hashCode() * 31 + value.hashCode()

        /**
         * Lists name before value, in the same order as the other variants' generated toString.
         */
        override fun toString(): String = "UrlStoredValue(name=$name, value=$value)"
    }

    data class ColorStoredValue(
        override val name: String,
        val value: a_2
    ) : StoredValue()

    data class BooleanStoredValue(
        override val name: String,
        val value: Boolean,
    ) : StoredValue()

    data class DoubleStoredValue(
        override val name: String,
        val value: Double,
    ) : StoredValue()
}
