/*
 * Declares two nested single-method counter interfaces and a fixed item list whose size countOf
 * reports.
 */
package items

interface ItemList {
    fun interface Counter {
        fun count(): Int
    }
}

interface ItemTable {
    fun interface Counter {
        fun count(): Int
    }
}

/** A fixed list of items. */
open class ItemSource(private val items: List<*>) {
    companion object {
        @JvmStatic fun countOf(source: ItemSource): Int = source.items.size
    }
}
