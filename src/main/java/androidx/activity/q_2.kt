/*
 * A Runnable that, when run, hands its stored state to its stored rollouts subscriber, casting
 * both to their expected types.
 */
package androidx.activity

import config.RolloutsState
import config.RolloutsStateSubscriber

/** Tells one rollouts subscriber the new state. */
class q_2(private val subscriber: Any?, private val kind: Int, private val state: Any?) : Runnable {
    override fun run() {
        (subscriber as RolloutsStateSubscriber).onRolloutsStateChanged(state as RolloutsState)
    }
}
