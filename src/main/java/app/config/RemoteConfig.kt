/*
 * Wraps Firebase Remote Config, setting a provider-id default at construction and reading the id
 * back as an Int.
 */
package app.config

import com.google.firebase.remoteconfig.FirebaseRemoteConfig

/**
 * The app's remote configuration (Firebase Remote Config): the provider id of the SMS source to load,
 * 1 (receive-sms-free.cc) unless the fetched configuration says otherwise.
 */
class RemoteConfig(private val remoteConfig: FirebaseRemoteConfig = FirebaseRemoteConfig.getInstance()) {
    init {
        // The defaults are set asynchronously, so getProviderId called before that task finishes
        // may not see this default yet.
        remoteConfig.setDefaultsAsync(mapOf(PROVIDER_ID to 1L))
    }

    fun fetch(): Boolean = remoteConfig.fetchAndActivate()

    fun getProviderId(): Int = remoteConfig.getLong(PROVIDER_ID).toInt()

    companion object {
        const val PROVIDER_ID = "provider_id"
    }
}
