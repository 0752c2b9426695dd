package androidx.datastore.preferences.protobuf

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.res.stringResource

object i1_2 {
    /** stringResource(id) in its compiled form. */
    @JvmStatic
    fun u(id: Int, composer: Composer): String {
        var text = ""
        val read: @Composable () -> Unit = { text = stringResource(id) }
        @Suppress("UNCHECKED_CAST")
        (read as (Composer, Int) -> Unit).invoke(composer, 0)
        return text
    }

    /** stringResource(id, formatArgs) in its compiled form. */
    @JvmStatic
    fun v(id: Int, formatArgs: Array<out Any?>, composer: Composer): String {
        var text = ""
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
}
