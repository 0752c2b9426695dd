/* Stand-in for the Play services measurement SDK's trigger-registration callback (not served here). */
package callback

import measurement.TriggerUriRegistrar

class TriggerCallback(@JvmField val client: Any?, @JvmField val trigger: Any?) {
    var failure: Throwable? = null
        private set

    /** The registration failed: the registrar stops and backs off one more step. */
    fun onFailure(t: Throwable) {
        failure = t
        val registrar = client as TriggerUriRegistrar
        registrar.registering = false
        registrar.backoffStep++
    }
}
