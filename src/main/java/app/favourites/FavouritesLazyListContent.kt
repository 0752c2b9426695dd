/*
 * Fills a lazy list with the favourite phones, or with one placeholder row once the list has
 * loaded empty. The class serves as the list's content lambda. Each row gets actions that share
 * the navigation, clipboard, snackbar and expanded-row state, and status changes go to the view
 * model's phones model.
 */
package app.favourites

import androidx.compose.material.ScaffoldState
import androidx.compose.ui.platform.ClipboardManager
import android.content.Context
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.navigation.NavController
import com.google.firebase.analytics.FirebaseAnalytics
import com.lorlarix.phonesfree.ui.main.favourites.FavouritesViewModel
import kotlinx.coroutines.CoroutineScope
import s0.asContent
import app.phones.PhoneItem
import app.phones.PhoneStatus
import java.net.URLEncoder
import java.nio.charset.StandardCharsets

/**
 * The dependencies are held here so that each row's actions can be built when that row is
 * composed.
 */
internal class FavouritesLazyListContent(
    private val favourites: List<PhoneItem>?,
    private val expandedState: MutableState<String?>,
    private val analytics: FirebaseAnalytics,
    private val navController: NavController,
    private val callbacks: CoroutineScope,
    private val clipboardManager: ClipboardManager,
    private val snackbarState: ScaffoldState,
    private val context: Context,
    private val viewModel: FavouritesViewModel
) : Function1<LazyListScope, Unit> {

    override fun invoke(lazyListScope: LazyListScope) {
        // While the list is loading (null) no row is shown.
        if (favourites == null) return
        // A loaded but empty list gets exactly one row, with no key and no content type.
        if (favourites.isEmpty()) {
            lazyListScope.item(contentType = null, key = null, content = FavouritesLambdas.emptyFavouritesContent.asContent())
        } else {
            val targetSize = favourites.size

            // Row keys wrap each phone in FavouriteItemKey. Each details URL is URL-encoded as
            // UTF-8 before it reaches the details action, so a '/' becomes %2F and a space becomes
            // '+'.
            lazyListScope.items(
                count = targetSize,
                key = { i -> FavouriteItemKey(favourites[i]) },
                contentType = { null },
                itemContent = { i ->
                    val phone = favourites[i]
                    val encodedUrl = URLEncoder.encode(phone.detailsUrl, StandardCharsets.UTF_8.displayName())
                    Box(modifier = d0.g_2.g(this)) {
                        // Only the selection action is remembered, keyed on the expanded state and
                        // the phone. The other actions are rebuilt on every composition of the
                        // row.
                        CountryItem(
                            phone,
                            phone.isAvailableForCurrentSource,
                            OpenDetailsAction(analytics, navController, encodedUrl),
                            LaunchSanitizeAction(callbacks, phone, clipboardManager, snackbarState, context),
                            LaunchFormatAction(callbacks, phone, clipboardManager, snackbarState, context),
                            remember(expandedState, phone) { SetSelectedItemAction(expandedState, phone) },
                            { status: PhoneStatus -> viewModel.phonesModel.setStatus(phone, status) })
                    }
                }
            )
        }
    }
}
