/* Stand-in for DivKit's parsing environment types (internals of the Yandex Mobile Ads SDK, not served here). */
package lc

/** A template parsed from JSON, which resolves to a T. */
interface b_2<T>

/** A parsing environment: a() its error logger, b() its templates. */
interface c_2 {
    fun a(): d_2

    fun b(): nc.d_2<b_2<*>>
}

/** A parsing error logger: a() for an error in a template, b() for any other. */
interface d_2 {
    fun a(e: Exception)

    fun b(e: Exception)
}

/** A parsing environment whose templates are kept by a caching provider. */
abstract class g_2<T : b_2<*>>(private val logger: d_2, private val templates: nc.a_2<T>) : c_2 {
    override fun a(): d_2 = logger

    override fun b(): nc.d_2<T> = templates
}
