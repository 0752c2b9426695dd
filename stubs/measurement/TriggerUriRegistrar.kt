/*
 * Stand-in for the Play services measurement SDK's trigger-URI registration (not served here): a
 * queue of triggers to register, the registered ones kept in memory, flags from a set, a log.
 */
package measurement

import android.util.Log
import android.util.SparseArray
import com.google.android.gms.measurement.internal.zzna

class Flag(val name: String)

object Flags {
    @JvmField val STORE_REGISTERED_TRIGGERS = Flag("store_registered_triggers")
}

class TriggerUriRegistrar(@JvmField val service: Service, pending: List<zzna>) {
    class Service(@JvmField val config: Config)

    class Config(private val enabled: Set<Flag>) {
        fun isEnabled(packageName: String?, flag: Flag): Boolean = flag in enabled
    }

    class Storage {
        private var triggers = SparseArray<Long>()

        fun loadRegisteredTriggers(): SparseArray<Long> = triggers.clone()

        fun saveRegisteredTriggers(triggers: SparseArray<Long>) { this.triggers = triggers.clone() }
    }

    class Logger {
        @JvmField val verbose = Channel(Log.VERBOSE)
    }

    class Channel(private val priority: Int) {
        fun log(value: Any?, message: String) { Log.println(priority, "Measurement", "$message: $value") }
    }

    @JvmField var registering = false
    @JvmField var backoffStep = 1
    var current: zzna? = null
        private set
    private val queue = ArrayDeque(pending)
    private var storage: Storage? = null
    private val logger = Logger()

    /** Opens the trigger storage on first use. */
    fun prepare() {
        if (storage == null) storage = Storage()
    }

    fun storage(): Storage = storage ?: error("prepare() first")

    fun logger(): Logger = logger

    /** Takes the next trigger to register, if any. */
    fun registerNextTrigger() {
        current = queue.removeFirstOrNull()
        registering = current != null
    }
}
