/*
 * Uses head as an empty sentinel, with values chained after it through next. toString walks from
 * head.next and joins the values with ", " inside the braces. An empty chain gives "Name{}", and a
 * null value prints "null".
 */
package objects

/** Builds "ClassName{value, value}" from a chain of value holders. */
class ToStringHelper(private val className: String) {
    private val head = ValueHolder()

    @JvmField var tail = head

    class ValueHolder {
        @JvmField var value: Any? = null
        @JvmField var next: ValueHolder? = null
    }

    override fun toString(): String =
        generateSequence(head.next) { it.next }.joinToString(", ", "$className{", "}") { it.value.toString() }
}
