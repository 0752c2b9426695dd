// Stand-in for Firebase Remote Config (com.google.firebase.remoteconfig.FirebaseRemoteConfig): there is no
// Firebase project here. Values are the defaults the app sets, overridden by what fetchAndActivate() activates
// from this machine: the Java system properties "remoteconfig.<key>" (e.g. -Dremoteconfig.provider_id=2).
package com.google.firebase.remoteconfig

class FirebaseRemoteConfig private constructor() {
    private val defaults = HashMap<String, Any>()
    private var activated: Map<String, String> = emptyMap()

    fun setDefaultsAsync(values: Map<String, Any>) {
        synchronized(this) { defaults.putAll(values) }
    }

    /** Fetches the local configuration and activates it; true when the activated values changed. */
    fun fetchAndActivate(): Boolean = synchronized(this) {
        // Runs at once and returns the Boolean directly, where Firebase returns a Task;
        // setDefaultsAsync likewise applies its defaults without a Task.
        val fetched = System.getProperties().stringPropertyNames().filter { it.startsWith(PREFIX) }
            .associate { it.removePrefix(PREFIX) to System.getProperty(it) }
        (fetched != activated).also { activated = fetched }
    }

    fun getLong(key: String): Long = synchronized(this) {
        activated[key]?.toLongOrNull() ?: (defaults[key] as? Number)?.toLong() ?: 0L
    }

    companion object {
        private const val PREFIX = "remoteconfig."
        private val shared by lazy { FirebaseRemoteConfig() }

        @JvmStatic
        fun getInstance(): FirebaseRemoteConfig = shared
    }
}
