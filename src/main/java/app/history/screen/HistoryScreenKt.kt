/*
 * Shows the phone items held by HistoryViewModel as a scrolling list of cards over a themed
 * background, with two bulk-action buttons and their confirmation dialogs. HistoryScreen reads the
 * view model's state and builds callbacks for each row. These callbacks draw on the clipboard, a
 * coroutine scope, the scaffold state, analytics and the navigation controller. CountryItem takes
 * those callbacks, draws a single row and opens a dropdown menu on long press. Two remembered
 * flags control the dialogs: the bottom buttons set them, and the dialogs' dismiss and cancel
 * actions clear them. A second CountryItem overload takes an explicit Composer and flag integers
 * and forwards to the composable one.
 */
package app.history.screen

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
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.AlertDialog
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Icon
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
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
import androidx.navigation.NavController
import app.base.BaseApplication
import app.phones.PhoneItem
import app.phones.PhoneStatus
import app.status.DropdownMenuContent
import app.theme.LocalAppColors
import coil.compose.SubcomposeAsyncImage
import coil.compose.SubcomposeAsyncImageContent
import coil.request.ImageRequest
import com.google.firebase.analytics.FirebaseAnalytics
import com.lorlarix.phonesfree.R
import com.lorlarix.phonesfree.ui.history.HistoryViewModel
import state.HistoryUiState
import java.net.URLEncoder
import java.nio.charset.StandardCharsets
import app.status.PhoneStatus as StatusIndicator

/**
 * Reading viewModel.state.value during composition subscribes this function to it, so each state
 * change recomposes the screen and rebuilds every row's callback objects.
 */
@Composable
fun HistoryScreen(
    navController: NavController,
    viewModel: HistoryViewModel = viewModel(factory = BaseApplication.viewModelFactory),
) {
    // Null unless the state is Success, so loading and error states show an empty list with no
    // header and no bulk-action buttons.
    @Suppress("UNCHECKED_CAST")
    val items = (viewModel.state.value as? HistoryUiState.Success<List<PhoneItem>>)?.data?.toList()
    val clipboardManager = LocalClipboardManager.current
    val coroutineScopeHistory = rememberCoroutineScope()
    val scaffoldState = rememberScaffoldState()
    val context = LocalContext.current
    // getInstance returns the app-wide analytics instance, so calling it on each recomposition
    // does not create new clients.
    val firebaseAnalytics = FirebaseAnalytics.getInstance(context)
    // These flags are kept with remember rather than rememberSaveable, so an open dialog closes
    // when the activity is recreated, for example on rotation.
    val showUnBlockAllDialog = remember { mutableStateOf(false) }
    val showClearAllDialog = remember { mutableStateOf(false) }

    // The same scaffoldState is passed to each row's copy callbacks, which gives them this
    // Scaffold's snackbar host.
    Scaffold(
        scaffoldState = scaffoldState,
    ) { contentPadding ->
        if (showUnBlockAllDialog.value) {
            // Despite its name, this flag is set by the clear-history button, and a tap outside,
            // back, or Cancel only resets it.
            AlertDialog(
                onDismissRequest = { showUnBlockAllDialog.value = false },
                buttons = {
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(8.dp),
                        horizontalArrangement = Arrangement.End,
                    ) {
                        TextButton(onClick = { showUnBlockAllDialog.value = false }) {
                            Text(text = stringResource(android.R.string.cancel))
                        }
                        // Clears the history and hides the dialog.
                        TextButton(
                            onClick = ClearHistoryAction(showUnBlockAllDialog, firebaseAnalytics, viewModel)
                        ) {
                            Text(text = stringResource(android.R.string.ok))
                        }
                    }
                },
                title = { Text(text = stringResource(R.string.clear_history_alert_title)) },
            )
        }

        // This dialog is opened by the clear-app-data button and, unlike the first one, has a
        // description body under its title.
        if (showClearAllDialog.value) {
            // The confirm button asks the system to clear the app's data.
            AlertDialog(
                onDismissRequest = { showClearAllDialog.value = false },
                buttons = {
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(8.dp),
                        horizontalArrangement = Arrangement.End,
                    ) {
                        TextButton(onClick = { showClearAllDialog.value = false }) {
                            Text(text = context.getString(android.R.string.cancel))
                        }
                        // Only analytics and context reach ClearAppDataAction, so this button has
                        // no access to showClearAllDialog and does not reset it here.
                        TextButton(onClick = ClearAppDataAction(firebaseAnalytics, context)) {
                            Text(text = context.getString(android.R.string.ok))
                        }
                    }
                },
                title = { Text(text = stringResource(R.string.clear_app_data_alert_title)) },
                text = { Text(text = stringResource(R.string.clear_app_data_alert_description)) },
            )
        }

        // The blurred background image is only used on API 26+, older versions get a gradient
        val backgroundModifier = if (Build.VERSION.SDK_INT >= 26) {
            // LocalAppColors.current.isLight chooses the light or dark image, and Crop fills the
            // column while keeping the image's aspect ratio and trimming any overflow.
            Modifier.paint(
                painter = painterResource(
                    if (LocalAppColors.current.isLight) R.drawable.img_background_blured
                    else R.drawable.img_background_blured_dark
                ),
                contentScale = ContentScale.Crop,
            )
        } else {
            // With default offsets, linearGradient runs diagonally from the top-left
            // (gradientStart) to the bottom-right (gradientEnd).
            Modifier.background(
                Brush.linearGradient(
                    listOf(
                        LocalAppColors.current.gradientStart,
                        LocalAppColors.current.gradientEnd,
                    )
                )
            )
        }

        // The padding comes before the background in the modifier chain, so the Scaffold's insets
        // stay outside the painted area.
        Column(
            modifier = Modifier
                .padding(contentPadding)
                .then(backgroundModifier)
        ) {
            // The header shows only when there is at least one item, so both the null case
            // (loading or error) and an empty success hide it.
            if (!items.isNullOrEmpty()) {
                Text(
                    text = stringResource(R.string.newly_opened_numbers),
                    modifier = Modifier
                        .fillMaxWidth()
                        .background(LocalAppColors.current.gradientStart)
                        .padding(6.dp),
                    fontSize = 15.sp,
                    textAlign = TextAlign.Center,
                )
            }

            // weight(1f) gives the list whatever height is left after the header and buttons, so
            // only the list scrolls and the buttons stay at the bottom.
            LazyColumn(
                modifier = Modifier
                    .weight(1f)
                    .fillMaxWidth()
                    .padding(horizontal = 8.dp),
                contentPadding = PaddingValues(vertical = 8.dp),
                verticalArrangement = Arrangement.spacedBy(3.dp),
            ) {
                // orEmpty turns null into zero rows. Each detailsUrl is form-encoded as UTF-8
                // before reaching OpenDetailsAction; for example, "a/b c" becomes "a%2Fb+c".
                items(items.orEmpty()) { numberInfo ->
                    CountryItem(
                        numberInfo = numberInfo,
                        enabled = true,
                        onItemClick = OpenDetailsAction(
                            firebaseAnalytics,
                            navController,
                            URLEncoder.encode(numberInfo.detailsUrl, StandardCharsets.UTF_8.displayName()),
                        ),
                        onCopyClick = LaunchCleanSearch(coroutineScopeHistory, numberInfo, clipboardManager, scaffoldState, context),
                        onShortCopyClick = LaunchJoinSearch(coroutineScopeHistory, numberInfo, clipboardManager, scaffoldState, context),
                        onFavouriteClick = RefreshPhoneAction(viewModel, numberInfo),
                        onBlockButtonClick = PhoneStatusCallback(viewModel, numberInfo),
                    )
                }
                // The placeholder row appears only for a success state with an empty list, because
                // null?.isEmpty() == true is false and loading and error states therefore show
                // nothing.
                if (items?.isEmpty() == true) item(content = HistoryComposables.emptyHistoryLambda.asContent())
            }

            // This uses the same condition as the header, so neither bulk action is offered while
            // loading, on error, or when the history is empty.
            if (!items.isNullOrEmpty()) {
                // Opens the dialog guarded by showUnBlockAllDialog, whose OK button runs
                // ClearHistoryAction.
                Button(
                    onClick = { showUnBlockAllDialog.value = true },
                    modifier = Modifier
                        .padding(horizontal = 20.dp, vertical = 1.dp)
                        .fillMaxWidth(),
                    colors = ButtonDefaults.buttonColors(
                        backgroundColor = LocalAppColors.current.gradientStart
                    ),
                ) {
                    Text(text = stringResource(R.string.clear_history))
                }

                // Opens the dialog guarded by showClearAllDialog, whose OK button runs
                // ClearAppDataAction.
                Button(
                    onClick = { showClearAllDialog.value = true },
                    modifier = Modifier
                        .padding(horizontal = 20.dp, vertical = 1.dp)
                        .fillMaxWidth(),
                    colors = ButtonDefaults.buttonColors(
                        backgroundColor = LocalAppColors.current.gradientStart
                    ),
                ) {
                    Text(text = stringResource(R.string.clear_app_data))
                }
            }
        }
    }
}

/**
 * Draws one history row. When enabled is false, the row fades to 0.7 alpha and ignores both click
 * kinds; HistoryScreen always passes true. combinedClickable requires the
 * ExperimentalFoundationApi opt-in.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun CountryItem(
    numberInfo: PhoneItem,
    enabled: Boolean,
    onItemClick: () -> Unit,
    onCopyClick: () -> Unit,
    onShortCopyClick: () -> Unit,
    onFavouriteClick: () -> Unit,
    onBlockButtonClick: (PhoneStatus) -> Unit,
    modifier: Modifier = Modifier,
) {
    // Each row remembers its own menu flag, so opening one row's menu leaves the others closed.
    val showMenu = remember { mutableStateOf(false) }

    // A long click opens the item's menu
    Box(
        modifier = modifier
            .alpha(if (enabled) 1.0f else 0.7f)
            .combinedClickable(
                enabled = enabled,
                onLongClick = { showMenu.value = true },
                onClick = onItemClick,
            )
    ) {
        // The shadow is applied before the background and padding, so it follows the full card
        // edge and the padding stays inside the card colour.
        Row(
            modifier = Modifier
                .shadow(1.dp)
                .fillMaxWidth()
                .background(LocalAppColors.current.cardBackground)
                .padding(start = 8.dp, top = 6.dp, end = 2.dp, bottom = 6.dp),
            horizontalArrangement = Arrangement.spacedBy(4.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Box {
                // Coil loads flagImageUrl. The end padding comes before shadow and size, so the
                // 4dp gap lies outside the 50 by 30 shadowed box, and clip comes after size so the
                // image corners match the shadow shape.
                SubcomposeAsyncImage(
                    model = ImageRequest.Builder(LocalContext.current)
                        .data(numberInfo.flagImageUrl)
                        .build(),
                    contentDescription = "Country flag image",
                    modifier = Modifier
                        .padding(end = 4.dp)
                        .shadow(4.dp, RoundedCornerShape(4.dp))
                        .size(width = 50.dp, height = 30.dp)
                        .clip(RoundedCornerShape(4.dp)),
                    contentScale = ContentScale.Crop,
                ) {
                    // The content slot only draws the loaded painter, with no custom loading or
                    // error views.
                    SubcomposeAsyncImageContent()
                }
            }

            Text(
                text = numberInfo.number,
                modifier = Modifier.padding(end = 14.dp),
                color = LocalAppColors.current.textPrimary,
                fontSize = 18.sp,
                fontWeight = FontWeight.Bold,
            )

            // The weighted spacer takes the free width, which pushes the star, status and chevron
            // to the right edge.
            Spacer(modifier = Modifier.weight(1f))

            // The star is shown only for favourites, so non-favourite rows shift the status
            // indicator right by its width.
            if (numberInfo.addedToFavourites) {
                Icon(
                    painter = painterResource(R.drawable.ic_star),
                    contentDescription = "Favourites icon",
                    modifier = Modifier.size(14.dp),
                    tint = LocalAppColors.current.favouriteIcon,
                )
            }

            // app.status.PhoneStatus is imported under this alias so it does not clash with
            // app.phones.PhoneStatus, the type the block callback receives.
            StatusIndicator(numberInfo.status)
            Icon(
                painter = painterResource(R.drawable.ic_chevron_right),
                contentDescription = "Chevron icon",
                modifier = Modifier.size(20.dp),
                tint = LocalAppColors.current.iconTint,
            )
        }

        // The menu sits in the same Box as the row, so it is placed relative to this item; its
        // arguments are positional and must follow DropdownMenuContent's parameter order.
        DropdownMenuContent(
            showMenu.value,
            numberInfo.addedToFavourites,
            numberInfo.status,
            onCopyClick,
            onShortCopyClick,
            onFavouriteClick,
            onBlockButtonClick,
            { showMenu.value = false },
        )
    }
}

/** CountryItem as the decompiled callers call it: the compiled form, with its composer and flags. */
@JvmName("CountryItem\$fromCompiled")
fun CountryItem(
    phone: PhoneItem,
    gratuit: Boolean,
    openDetailsLambda: () -> Unit,
    cleanNumber: () -> Unit,
    joinedNumber: () -> Unit,
    refreshFavourite: () -> Unit,
    historyStatusCallback: (PhoneStatus) -> Unit,
    modifier: Modifier?,
    composer: Composer,
    changed: Int,
    default: Int,
) {
    // Bit 0x80 of default, or a null modifier, makes the row use the plain Modifier; the wrapping
    // lambda is then invoked directly with the given composer and changed flags.
    val content: @Composable () -> Unit = {
        CountryItem(phone, gratuit, openDetailsLambda, cleanNumber, joinedNumber, refreshFavourite, historyStatusCallback,
            if (default and 0x80 != 0 || modifier == null) Modifier else modifier)
    }
    (content as (Composer, Int) -> Unit).invoke(composer, changed)
}

/** A decompiled composable lambda where Compose expects a content function type (an erased cast). */
@Suppress("UNCHECKED_CAST")
private fun <T> Any.asContent(): T = this as T
