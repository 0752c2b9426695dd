/*
 * Rewrites SMS-site addresses onto an alternate base when a system property is set.
 */
package app.config

/**
 * The SMS websites' addresses. When the system property [PROPERTY] holds a base address (such as
 * http://127.0.0.1:8080), every https://host/path address the app writes goes to base/host/path instead;
 * unset, the real addresses are used.
 */
object SiteAddress {
    const val PROPERTY = "phonesfree.sites"

    @JvmStatic
    fun of(url: String): String {
        val base = System.getProperty(PROPERTY) ?: return url
        return base.trimEnd('/') + "/" + url.removePrefix("https://")
    }
}
