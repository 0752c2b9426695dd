/* Stand-in for DivKit (the Yandex ads SDK's div renderer, not served here): the div models: font weights, typed actions and the base of every div. */
package wc

/** DivKit DivFontWeight, in its declaration order. */
enum class p3_2 { LIGHT, MEDIUM, REGULAR, BOLD }

/** A div model bound to a view. */
class v_2

/** DivKit DivActionTyped: an action of some type. */
class q0_2

/** DivKit DivBase: what every div has; [n] gives its extensions (null when it declares none). */
class f1_2(private val extensions: List<String>?) {
    fun n(): List<String>? = extensions
}
