/*
 * Stand-in for Firebase Remote Config's internals as app.graphics.color.DispatchAdapter reads them when
 * fetched configs are activated (not served here): the fetched- and activated-configs caches, A/B
 * testing and the rollouts subscribers. The app's own remote configuration is app.config.RemoteConfig.
 */
package config

import abt.AbTesting
import configcache.ConfigContainer
import java.util.concurrent.Executor
import org.json.JSONArray
import org.json.JSONException
import tasks.Task

class RemoteConfig(
    val fetchedConfigsCache: ConfigCache,
    val activatedConfigsCache: ConfigCache,
    val abTesting: AbTesting?,
    val rolloutsHandler: RolloutsHandler
) {
    companion object {
        /** Each experiment object as a map of its string values. */
        @JvmStatic
        @Throws(JSONException::class)
        fun experimentsFromJson(experiments: JSONArray): List<Map<String, String>> =
            (0 until experiments.length()).map { i ->
                val item = experiments.getJSONObject(i)
                item.keys().asSequence().associateWith { item.getString(it) }
            }
    }
}

class RemoteConfigException(message: String, cause: Throwable?) : Exception(message, cause)

class ConfigCache(val storageClient: ConfigStorage) {
    var cachedContainerTask: Task<ConfigContainer?>? = null
}

/** The stored configuration, in memory. */
class ConfigStorage(var content: String?) {
    fun clear() { content = null }
}

class RolloutsHandler(
    val stateFactory: RolloutsStateFactory,
    val subscribers: Iterable<RolloutsStateSubscriber>,
    val executor: Executor
)

class RolloutsState(val rolloutIds: List<String>)

fun interface RolloutsStateSubscriber {
    fun onRolloutsStateChanged(state: RolloutsState)
}

class RolloutsStateFactory {
    /** The rollouts the container assigns, by id. */
    fun getActiveRolloutsState(container: ConfigContainer): RolloutsState = try {
        val rollouts = container.rolloutMetadata
        RolloutsState((0 until rollouts.length()).map { rollouts.getJSONObject(it).getString("rolloutId") })
    } catch (e: JSONException) {
        throw RemoteConfigException("Exception parsing rollouts metadata", e)
    }
}
