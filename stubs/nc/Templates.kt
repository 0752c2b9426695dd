/* Stand-in for DivKit's template providers (internals of the Yandex Mobile Ads SDK, not served here). */
package nc

/** Templates by id. */
interface d_2<out T> {
    fun get(templateId: String): T?
}

/** Keeps the templates put into it. */
class a_2<T> : d_2<T> {
    private val templates = HashMap<String, T>()

    fun put(templateId: String, template: T) { templates[templateId] = template }

    override fun get(templateId: String): T? = templates[templateId]
}
