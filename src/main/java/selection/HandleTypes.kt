package selection

/** Which point of the handle's popup sits on the handle's offset. */
enum class HandleAlignment { TopLeft, TopRight, TopMiddle }

/** Gives the current offset of a handle, packed. */
fun interface OffsetProvider {
    /**
     * The returned Long is a packed offset, read back with boxedOf.
     */
    fun provide(): Long
}

/** Side of a handle's anchor, R8-unboxed to 1 (Left), 2 (Middle), 3 (Right); 0 is none. */
enum class SelectionHandleAnchor {
    Left, Middle, Right;

    companion object {
        /**
         * Maps the Int back to a name; for example, 0 gives "null" and 2 gives entries[1],
         * "Middle". Values above 3 or below 0 throw.
         */
        @JvmStatic fun describe(anchor: Int): String = if (anchor == 0) "null" else entries[anchor - 1].name
    }
}

/**
 * For example, finish on "A(x=" with true and '}' gives "A(x=true}".
 */
object TextBuilders {
    /** Appends the last field's value and the closing character, and gives the text. */
    @JvmStatic fun finish(builder: StringBuilder, value: Boolean, end: Char): String = builder.append(value).append(end).toString()
}
