/*
 * Fills the history list from items. When the list is non-empty, it.b receives items.size, an
 * index-to-number mapper, an index-to-null mapper, and PhoneListItemContent wrapped by s0.a_2.
 * When the list is empty, it.c gets HistoryComposables.emptyHistoryLambda instead. The mappers and
 * PhoneListItemContent all share one items list, so an index valid for one is valid for all.
 */
package app.history.screen

import androidx.navigation.NavController
import androidx.compose.material.ScaffoldState
import androidx.compose.ui.platform.ClipboardManager
import w.*

import android.content.Context
import app.phones.PhoneItem
import com.google.firebase.analytics.FirebaseAnalytics
import com.lorlarix.phonesfree.ui.history.HistoryViewModel
import kotlinx.coroutines.CoroutineScope
import kotlin.jvm.functions.Function1
import w.f0_2

class PhoneListContent(
    private val items:         List<PhoneItem>,
    private val analytics:     FirebaseAnalytics,
    private val navController: NavController,
    private val scope:         CoroutineScope,
    private val clipboardManager: ClipboardManager,
    private val snackbarState: ScaffoldState,
    private val context:       Context,
    private val viewModel:     HistoryViewModel
) : Function1<f0_2, Unit> {
    override fun invoke(it: f0_2) {
        // Each invocation calls exactly one of it.b or it.c, never both.
        if (items.isNotEmpty()) it.b(
            items.size,
            IndexedItemMapper(items, PhoneNameGetter),
            IndexedTypeMapper(items, NullSelector),
            s0.a_2(
                -632812321,
                PhoneListItemContent(
                    items,
                    analytics,
                    navController,
                    scope,
                    clipboardManager,
                    snackbarState,
                    context,
                    viewModel
                ),
                true
            )
        ) else HistoryComposables.emptyHistoryLambda.let { l8 -> it.c(null, null, l8) }
    }
}
