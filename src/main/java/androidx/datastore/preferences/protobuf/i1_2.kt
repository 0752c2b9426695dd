/*
 * Helpers that call Compose and collection code from plain functions. Two of them read a string
 * resource by invoking a composable lambda directly with the caller's composer. One copies a
 * collection into an array of the given array's type. The rest adapt window bounds, paragraph
 * lookup and Crashlytics-tagged logging.
 */
package androidx.datastore.preferences.protobuf

import android.util.Log
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.layout.boundsInWindow
import androidx.compose.ui.res.stringResource

object i1_2 {
    /** stringResource(id) in its compiled form. */
    @JvmStatic
    fun u(id: Int, composer: Composer): String {
        var text = ""
        // The lambda writes into the captured local, because that is the only way the resource
        // text leaves the composable call.
        val read: @Composable () -> Unit = { text = stringResource(id) }
        // Invoking the lambda with the caller's composer runs stringResource in the caller's
        // composition; the 0 passes no changed flags.
        @Suppress("UNCHECKED_CAST")
        (read as (Composer, Int) -> Unit).invoke(composer, 0)
        return text
    }

    /** stringResource(id, formatArgs) in its compiled form. */
    @JvmStatic
    fun v(id: Int, formatArgs: Array<out Any?>, composer: Composer): String {
        var text = ""
        // The cast drops element nullability so that the spread matches stringResource's vararg of
        // Any.
        @Suppress("UNCHECKED_CAST")
        val args = formatArgs as Array<out Any>
        val read: @Composable () -> Unit = { text = stringResource(id, *args) }
        @Suppress("UNCHECKED_CAST")
        (read as (Composer, Int) -> Unit).invoke(composer, 0)
        return text
    }

    /** Collection.toTypedArray(): the elements in an array of the given one's type. */
    @JvmStatic
    fun <T> x(collection: Collection<T>, array: Array<T>): Array<T> = (collection as java.util.Collection<T>).toArray(array)

    /** The coordinates' bounds in the window. */
    @JvmStatic fun e(coordinates: p1.o_2): b1.e_2 = b1.e_2(coordinates.coordinates.boundsInWindow())
    /** Index in [paragraphs] of the paragraph that holds [offset]. */
    @JvmStatic fun m(offset: Int, paragraphs: java.util.ArrayList<*>): Int = y1.i_2.indexOf(paragraphs, offset)

    /** Crashlytics' log: k at debug level, z a warning. */
    @JvmField val i = CrashlyticsLog("FirebaseCrashlytics")

    class CrashlyticsLog(private val tag: String) {
        fun k(message: String) { Log.d(tag, message) }
        fun z(message: String, error: Throwable?) { Log.w(tag, message, error) }
    }
}
