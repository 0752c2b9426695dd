/*
 * Formats with the default locale; for example, "%d-%s" with 3 and "a" gives "3-a".
 */
package strings

object StringFormatter {
    @JvmStatic fun format(template: String, args: Array<Any?>): String = String.format(template, *args)
}
