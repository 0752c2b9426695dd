/*
 * Lets one class serve as many unrelated callbacks: an analytics bundle forwarder, an HTML text
 * collector, task continuations, a variable lookup, a color transfer function, item counters, and
 * a critical section. Each override casts target to the type its interface needs. A caller must
 * pair the interface with a matching target, or the cast throws ClassCastException when the
 * callback runs. Only then and transform read kind. For then, kinds 7, 8 and 9 are handled
 * explicitly and every other kind means remote-config activation.
 */
package app.graphics.color

import abt.AbTesting
import abt.AbtException
import analytics.AnalyticsBridge
import android.graphics.ColorSpace
import android.os.Bundle
import android.util.Log
import androidx.activity.q_2
import androidx.datastore.preferences.protobuf.i1_2
import colorspace.DoubleTransform
import colorspace.RgbColorSpace
import com.yandex.mobile.ads.impl.nf1
import com.yandex.mobile.ads.impl.qj
import config.RemoteConfig
import config.RemoteConfigException
import configcache.ConfigContainer
import crashlytics.ReportHandle
import crashlytics.TaskUtils
import org.jsoup.nodes.Node
import org.jsoup.nodes.TextNode
import events.BundleReceiver
import expressions.ExpressionContext
import items.ItemList
import items.ItemSource
import items.ItemTable
import java.util.concurrent.CountDownLatch
import org.json.JSONException
import ranges.Ranges
import select.NodeVisitor
import store.EventStore
import sync.SynchronizationGuard
import tasks.Continuation
import tasks.Task
import tasks.TaskCompletionSource
import tasks.Tasks
import variables.VariableSource

/**
 * Shared implementation of several callback interfaces; [kind] selects the behaviour
 * where one interface is served for more than one kind of [target].
 */
class DispatchAdapter(@JvmField val kind: Int, @JvmField val target: Any?) :
    DoubleTransform,
    SynchronizationGuard.CriticalSection<Any?>,
    BundleReceiver,
    Continuation<Any?, Any?>,
    nf1.b_2,
    qj.a_2,
    VariableSource,
    ItemList.Counter,
    ItemTable.Counter,
    NodeVisitor {

    /**
     * Passes the bundle unchanged to the receiver held by the analytics bridge.
     */
    override fun accept(bundle: Bundle) {
        (target as AnalyticsBridge).receiver.handle(bundle)
    }

    /**
     * Text nodes append their text and br elements append a newline; every other node adds
     * nothing. Example: visiting a paragraph holding "a", a br and "b" leaves "a\nb" in the
     * builder.
     */
    override fun appendNodeText(node: Node, depth: Int) {
        val sb = target as StringBuilder
        val str: String
        if (node is TextNode) {
            str = node.text()
        } else {
            if (node.nodeName() != "br") {
                return
            }
            str = "\n"
        }
        sb.append(str)
    }

    /**
     * The continuation result is a Boolean success flag for kinds 7 and the default branch, and
     * null for kinds 8 and 9.
     */
    override fun then(task: Task<Any?>): Any? {
        var succeeded = false
        when (kind) {
            7 -> {
                // The method returns true once the report is enqueued, even if the file cannot be
                // deleted. A failed deletion is only logged.
                if (task.isSuccessful()) {
                    val report = task.getResult() as ReportHandle
                    val logger = i1_2.i
                    logger.k("Crashlytics report successfully enqueued to DataTransport: " + report.sessionId())
                    val file = report.reportFile()
                    if (file.delete()) {
                        logger.k("Deleted report file: " + file.path)
                    } else {
                        logger.z("Crashlytics could not delete report file: " + file.path, null)
                    }
                    succeeded = true
                } else {
                    Log.w("FirebaseCrashlytics", "Crashlytics report could not be enqueued to DataTransport", task.getException())
                }
                return succeeded
            }
            8 -> {
                // The latch is released whatever the task's outcome, so a waiting thread is never
                // left blocked by a failure.
                val countDownLatch = target as CountDownLatch
                val executor = TaskUtils.EXECUTOR
                countDownLatch.countDown()
                return null
            }
            9 -> {
                // Copies the outcome into the completion source. A task that failed without an
                // exception leaves the source unset.
                val completion = target as TaskCompletionSource<Any?>
                val executor = TaskUtils.EXECUTOR
                if (task.isSuccessful()) {
                    completion.setResult(task.getResult())
                } else if (task.getException() != null) {
                    completion.setException(task.getException())
                }
                return null
            }
            else -> {
                // After a successful activation, the fetched-config cache is reset and its storage
                // cleared. The new container then updates A/B experiments and publishes rollout
                // state.
                val remoteConfig = target as RemoteConfig
                if (task.isSuccessful()) {
                    val fetchedCache = remoteConfig.fetchedConfigsCache
                    // The cache object is the lock, so the swap to a completed null task cannot
                    // interleave with other code that synchronizes on it.
                    synchronized(fetchedCache) {
                        fetchedCache.cachedContainerTask = Tasks.forResult(null)
                    }
                    fetchedCache.storageClient.clear()
                    val container = task.getResult() as ConfigContainer?
                    if (container != null) {
                        val experiments = container.abtExperiments
                        val abTesting: AbTesting? = remoteConfig.abTesting
                        if (abTesting != null) {
                            try {
                                // A JSON parse failure skips the replacement. Both kinds of
                                // failure are only logged and do not stop rollout publishing
                                // below.
                                abTesting.replaceAllExperiments(RemoteConfig.experimentsFromJson(experiments))
                            } catch (e: JSONException) {
                                Log.e("FirebaseRemoteConfig", "Could not parse ABT experiments from the JSON response.", e)
                            } catch (e: AbtException) {
                                Log.w("FirebaseRemoteConfig", "Could not update ABT experiments.", e)
                            }
                        }
                        val rolloutsHandler = remoteConfig.rolloutsHandler
                        try {
                            val rolloutsState = rolloutsHandler.stateFactory.getActiveRolloutsState(container)
                            for (subscriber in rolloutsHandler.subscribers) {
                                // Each subscriber gets its own task on the rollouts handler's
                                // executor, so the subscribers are notified asynchronously.
                                rolloutsHandler.executor.execute(q_2(subscriber, 8, rolloutsState))
                            }
                        } catch (e: RemoteConfigException) {
                            Log.w("FirebaseRemoteConfig", "Exception publishing RolloutsState to subscribers. Continuing to listen for changes.", e)
                        }
                    } else {
                        // A null container is logged but still counts as success.
                        Log.e("FirebaseRemoteConfig", "Activated configs written to disk are null.")
                    }
                    succeeded = true
                }
                // False only when the activation task itself failed.
                return succeeded
            }
        }
    }

    /**
     * Returns null when the controller has no variable with that name.
     */
    override fun get(name: String): Any? {
        val variable = (target as ExpressionContext).variableController.getVariable(name)
        return variable?.getValue()
    }

    /**
     * Kind 0 applies the platform EOTF as is. Other kinds clamp the input to the space's range
     * first; for example, with min 0 and max 1, an input of 1.2 is evaluated as 1.0.
     */
    override fun transform(value: Double): Double {
        when (kind) {
            0 -> return (target as ColorSpace.Rgb).eotf.applyAsDouble(value)
            else -> {
                val rgb = target as RgbColorSpace
                return rgb.eotfOrig.transform(Ranges.coerceIn(value, rgb.min, rgb.max))
            }
        }
    }

    /**
     * Passes the target and all three values through unchanged.
     */
    override fun a(first: Long, second: Long, third: Long) {
        com.monetization.ads.exo.offline.e_2.a(target as com.monetization.ads.exo.offline.e_2, first, second, third)
    }

    /**
     * Passes the target, nf and state through unchanged.
     */
    override fun a(nf: nf1, state: Int) {
        com.monetization.ads.exo.offline.c_2.b(target as com.monetization.ads.exo.offline.c_2, nf, state)
    }

    override fun count(): Int {
        return ItemSource.countOf(target as ItemSource)
    }

    override fun onNodeSkipped(node: Node, depth: Int) {
        // Nothing is appended when leaving a node.
    }

    /**
     * Runs the event store's cleanup as the critical section and returns its result unchanged.
     */
    override fun execute(): Any? {
        return (target as EventStore).cleanUp()
    }
}
