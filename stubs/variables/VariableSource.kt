/* Stand-in for DivKit's variable provider (an internal of the Yandex Mobile Ads SDK, not served here). */
package variables

fun interface VariableSource {
    fun get(name: String): Any?
}
