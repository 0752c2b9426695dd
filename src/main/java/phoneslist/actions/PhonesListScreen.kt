/*
 * Builds the Compose screen that shows a paged list of phone numbers. PhonesListScreen collects
 * the view model's paging data and hands it to PhonesListContent, together with callbacks that
 * each build an action object and invoke it right away. The callbacks copy a number, toggle a
 * favourite, mark a status or open a details page. PhonesListContent draws the background, the
 * pull-to-refresh spinner, a loading or error row, and one PhoneListItem per entry. It shows a
 * shimmer bar for any entry that is not loaded yet. PhoneListItem opens a long-press context menu
 * whose choices go back up through the same callbacks.
 */
package phoneslist.actions

import android.os.Build
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Icon
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.paint
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalClipboardManager
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewmodel.compose.viewModel
import app.base.BaseApplication
import androidx.navigation.NavController
import androidx.paging.LoadState
import androidx.paging.compose.LazyPagingItems
import androidx.paging.compose.collectAsLazyPagingItems
import coil.compose.SubcomposeAsyncImage
import coil.compose.SubcomposeAsyncImageContent
import coil.request.ImageRequest
import com.google.firebase.analytics.FirebaseAnalytics
import com.lorlarix.phonesfree.R
import com.lorlarix.phonesfree.ui.main.phoneslist.PhonesListViewModel
import app.status.AdBanner
import app.status.DropdownMenuContent as ContextMenu
import app.status.PhoneStatus as PhoneStatusBadge
import app.status.shimmer
import app.screens.errorMessage
import app.phones.PhoneItem
import app.phones.PhoneStatus
import app.theme.LocalAppColors as LocalPhoneColors
import app.theme.appColors as phoneColors
import java.net.URLEncoder

/**
 * Full-width heading band on the gradientStart colour, which is also the first stop of the
 * fallback background gradient. It is shown only when no country is selected.
 */
@Composable
fun AvailablePhonesHeader() {
    Text(
        text = stringResource(id = R.string.available_phones),
        modifier = Modifier
            .fillMaxWidth()
            .background(phoneColors().gradientStart)
            .padding(6.dp),
        fontSize = 15.sp,
        textAlign = TextAlign.Center
    )
}

@Composable
fun PhonesListScreen(
    navController: NavController,
    phonesListViewModel: PhonesListViewModel = viewModel(factory = BaseApplication.viewModelFactory)
) {
    // Clipboard, coroutine scope, scaffold state and context are read here once per composition
    // and then captured by the copy callbacks below, so each action gets the same screen-level
    // objects.
    val clipboardManager = LocalClipboardManager.current
    val coroutineScope = rememberCoroutineScope()
    val scaffoldState = rememberScaffoldState()
    // Turns the view model's paging flow into LazyPagingItems, whose load states and item count
    // drive recomposition of the list below.
    val phones = phonesListViewModel.phones.collectAsLazyPagingItems()
    val context = LocalContext.current
    val firebaseAnalytics = FirebaseAnalytics.getInstance(context)

    Scaffold(
        scaffoldState = scaffoldState
    ) { innerPadding ->
        Column(
            modifier = Modifier
                .padding(innerPadding)
                .fillMaxSize(),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Exactly one heading appears: this country text when a country is selected, or the
            // header inside PhonesListContent through showAll when none is.
            if (phonesListViewModel.isCountrySelected) {
               Text(
                   text = stringResource(R.string.available_country_phones),
                   modifier = Modifier
                       .padding(8.dp),
                   fontSize = 15.sp,
                   textAlign = TextAlign.Center
               )
            }
            val showAll = !phonesListViewModel.isCountrySelected

            PhonesListContent(
                phones = phones,
                showAll = showAll,
                onRefresh = {
                    phonesListViewModel.refresh()
                },
                onCopyFullPhone = { phone ->
                    CopyFullPhoneAction(
                        scope = coroutineScope,
                        analytics = firebaseAnalytics,
                        clipboardManager = clipboardManager,
                        snackbarState = scaffoldState,
                        context = context
                    )(phone.number)
                },
                onCopyShortPhone = { phone ->
                    CopyShortPhoneAction(
                        scope = coroutineScope,
                        analytics = firebaseAnalytics,
                        clipboardManager = clipboardManager,
                        snackbarState = scaffoldState,
                        context = context
                    )(phone.number)
                },
                onToggleFavourite = { phone ->
                    ToggleFavouriteAction(
                        analytics = firebaseAnalytics,
                        viewModel = phonesListViewModel
                    )(phone)
                },
                onMarkStatus = { phone, status ->
                    MarkPhoneStatusAction(
                        analytics = firebaseAnalytics,
                        viewModel = phonesListViewModel
                    )(phone, status)
                },
                onDetails = { phone, index ->
                    NavigateToDetailsAction(
                        viewModel = phonesListViewModel,
                        navController = navController
                    )(URLEncoder.encode(phone.detailsUrl, "UTF-8"), phone)
                }

            )
        }
    }
}

@OptIn(ExperimentalFoundationApi::class)
@Composable
fun PhoneListItem(
    phone: PhoneItem,
    onClick: () -> Unit,
    onCopyFullPhone: () -> Unit,
    onCopyShortPhone: () -> Unit,
    onToggleFavourite: () -> Unit,
    onStatusChange: (PhoneStatus) -> Unit
) {
    // Per-row menu state. A long press sets it to true, and the dismiss lambda given to the
    // context menu sets it back to false.
    var menuExpanded by remember { mutableStateOf(false) }
    // The outer Box holds both the row and its context menu, so the menu is composed next to the
    // row it belongs to.
    Box {
        Row(
            modifier = Modifier
                .combinedClickable(
                    onLongClick = { menuExpanded = true },
                    onClick = onClick
                )
                .shadow(1.dp)
                .fillMaxWidth()
                .background(LocalPhoneColors.current.cardBackground)
                .padding(start = 8.dp, top = 6.dp, end = 2.dp, bottom = 6.dp),
            horizontalArrangement = Arrangement.spacedBy(4.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Box {
                // Flag loaded asynchronously from its URL into a 50x30 dp box. The image is
                // cropped to fill the box and clipped to 4 dp rounded corners, with the shadow
                // drawn in the same shape.
                SubcomposeAsyncImage(
                    model = ImageRequest.Builder(LocalContext.current)
                        .data(phone.flagImageUrl)
                        .build(),
                    contentDescription = "Country flag image",
                    modifier = Modifier
                        .padding(end = 4.dp)
                        .shadow(4.dp, RoundedCornerShape(4.dp))
                        .size(width = 50.dp, height = 30.dp)
                        .clip(RoundedCornerShape(4.dp)),
                    contentScale = ContentScale.Crop
                ) {
                    SubcomposeAsyncImageContent()
                }
            }
            Text(
                text = phone.number,
                modifier = Modifier.padding(end = 14.dp),
                color = LocalPhoneColors.current.textPrimary,
                fontSize = 18.sp,
                fontWeight = FontWeight.SemiBold
            )
            // Weighted spacer takes all leftover width, pushing the star, status badge and chevron
            // to the right edge whatever the number's length.
            Spacer(modifier = Modifier.weight(1f))
            if (phone.addedToFavourites) {
                Icon(
                    painter = painterResource(R.drawable.ic_star),
                    contentDescription = "Favourites icon",
                    modifier = Modifier.size(14.dp),
                    tint = LocalPhoneColors.current.favouriteIcon
                )
            }
            PhoneStatusBadge(phone.status)
            Icon(
                painter = painterResource(R.drawable.ic_chevron_right),
                contentDescription = "Chevron icon",
                modifier = Modifier.size(20.dp),
                tint = LocalPhoneColors.current.iconTint
            )
        }
        // Arguments are positional: expanded flag, favourite state and current status let the menu
        // reflect the item, then the four action callbacks, then the dismiss lambda.
        ContextMenu(
            menuExpanded,
            phone.addedToFavourites,
            phone.status,
            onCopyFullPhone,
            onCopyShortPhone,
            onToggleFavourite,
            onStatusChange,
            { menuExpanded = false }
        )
    }
}

/**
 * Fixed 36 dp shimmering bar, used both as the first-load indicator and for list slots whose item
 * has not loaded yet.
 */
@Composable
fun PhonesListPlaceholder() {
    Box(
        modifier = Modifier
            .shadow(2.dp)
            .clip(RoundedCornerShape(4.dp))
            .fillMaxWidth()
            .height(36.dp)
            .shimmer()
    )
}

@OptIn(ExperimentalMaterialApi::class)
@Composable
fun PhonesListContent(
    phones: LazyPagingItems<PhoneItem>,
    showAll: Boolean,
    onRefresh: () -> Unit,
    onDetails: (PhoneItem, Int) -> Unit,
    onCopyFullPhone: (PhoneItem) -> Unit,
    onCopyShortPhone: (PhoneItem) -> Unit,
    onToggleFavourite: (PhoneItem) -> Unit,
    onMarkStatus: (PhoneItem, PhoneStatus) -> Unit
) {
    // Records that the user has pulled to refresh. It decides whether a refresh load shows the
    // spinner or the placeholder row.
    var refreshRequested by remember { mutableStateOf(false) }
    // Spinner condition. On a first load, refresh is Loading and refreshRequested is false, so
    // this is false and the placeholder row appears instead. After a pull, both are true, so the
    // spinner shows and the placeholder is skipped.
    val refreshing = phones.loadState.refresh is LoadState.Loading && refreshRequested
    // Only a refresh-level error is turned into text here; append and prepend errors are not
    // shown.
    val error = (phones.loadState.refresh as? LoadState.Error)?.error
    val errorText = if (error == null) null else errorMessage(error, currentComposer)
    // Setting the flag before calling onRefresh makes the next Loading state count as a user
    // refresh rather than an initial load.
    val pullRefreshState = rememberPullRefreshState(
        refreshing = refreshing,
        onRefresh = {
            refreshRequested = true
            onRefresh()
        }
    )
    // Blurred image background from API 26, gradient below
    val backgroundModifier = if (Build.VERSION.SDK_INT >= 26) {
        Modifier.paint(
            painter = painterResource(
                if (LocalPhoneColors.current.isLight) R.drawable.img_background_blured
                else R.drawable.img_background_blured_dark
            ),
            contentScale = ContentScale.Crop
        )
    } else {
        // Two-stop linear gradient between the theme's gradientStart and gradientEnd colours.
        Modifier.background(
            Brush.linearGradient(
                listOf(LocalPhoneColors.current.gradientStart, LocalPhoneColors.current.gradientEnd)
            )
        )
    }
    // Background and pull gesture sit on the outer Box, so scrolling down past the top of the
    // inner LazyColumn is passed up to pullRefresh and pulls the spinner.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .then(backgroundModifier)
            .pullRefresh(pullRefreshState)
    ) {
        Column {
            if (showAll) {
                AvailablePhonesHeader()
            }
            LazyColumn(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 8.dp),
                contentPadding = PaddingValues(top = 4.dp, bottom = 54.dp),
                verticalArrangement = Arrangement.spacedBy(3.dp)
            ) {
                // The mirror of the refreshing condition above, so the placeholder row and the
                // spinner never appear together.
                if (phones.loadState.refresh is LoadState.Loading && !refreshRequested) {
                    item { PhonesListPlaceholder() }
                }
                if (errorText != null) {
                    item {
                        Text(
                            text = errorText,
                            modifier = Modifier.fillMaxWidth(),
                            textAlign = TextAlign.Center
                        )
                    }
                }
                // Reading phones[index] also tells the pager which position is being shown, which
                // can start loading nearby pages. A null result means that slot is not loaded yet.
                items(count = phones.itemCount) { index ->
                    val phone = phones[index]
                    if (phone != null) {
                        PhoneListItem(
                            phone = phone,
                            onClick = { onDetails(phone, index) },
                            onCopyFullPhone = { onCopyFullPhone(phone) },
                            onCopyShortPhone = { onCopyShortPhone(phone) },
                            onToggleFavourite = { onToggleFavourite(phone) },
                            onStatusChange = { status -> onMarkStatus(phone, status) }
                        )
                    } else {
                        PhonesListPlaceholder()
                    }
                }
            }
        }
        // Composed after the Column, so the banner is drawn above the list at the bottom.
        AdBanner("YOUR_AD_UNIT_ID", Modifier.align(Alignment.BottomCenter))
        // Composed last so the indicator is drawn above both the list and the banner. It follows
        // the same refreshing value used for the placeholder decision.
        PullRefreshIndicator(
            refreshing,
            pullRefreshState,
            Modifier.align(Alignment.TopCenter)
        )
    }
}
