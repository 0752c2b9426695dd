/*
 * Shows phone entries from the view model in a scaffolded list over a themed background, and shows
 * a dialog whenever a shared error string is set. FavouritesScreen reduces the view model state to
 * a nullable list. It remembers the error state and hands it to the dialog and to
 * FavouritesLazyListContent, together with analytics, navigation, scope, clipboard, scaffold state
 * and context. Anything that sets error to a non-null string opens the dialog, and dismissing the
 * dialog clears it. CountryItem draws a single entry, and its long-press menu is opened by
 * SetTrueAction and closed by SetFalseAction.
 */
package app.favourites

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
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.AlertDialog
import androidx.compose.material.Icon
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.Composable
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
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavController
import app.phones.PhoneItem
import app.phones.PhoneStatus
import app.base.BaseApplication
import state.HistoryUiState
import app.status.DropdownMenuContent
import app.status.PhoneStatus as PhoneStatusIndicator
import app.theme.LocalAppColors
import coil.compose.SubcomposeAsyncImage
import coil.compose.SubcomposeAsyncImageContent
import coil.request.ImageRequest
import com.google.firebase.analytics.FirebaseAnalytics
import com.lorlarix.phonesfree.R
import com.lorlarix.phonesfree.ui.main.favourites.FavouritesViewModel

@Composable
fun FavouritesScreen(
    navController: NavController,
    viewModel: FavouritesViewModel = viewModel(factory = BaseApplication.viewModelFactory)
) {
    // Any state other than Success gives null, so the list gets null while loading or after a
    // failure.
    val favourites = when (val state = viewModel.state.value) {
        is HistoryUiState.Success -> state.data
        else -> null
    }
    // Composition locals and remember calls are read here, in composable scope, because the list
    // content builder below only receives them as plain arguments.
    val clipboardManager = LocalClipboardManager.current
    val scope = rememberCoroutineScope()
    val scaffoldState = rememberScaffoldState()
    val context = LocalContext.current
    // This runs on every recomposition, and getInstance returns the app-wide analytics instance
    // each time rather than creating a new one.
    val firebaseAnalytics = FirebaseAnalytics.getInstance(context)
    // Null means no dialog, and any non-null string shows the AlertDialog above the list; the same
    // state object goes to the dialog buttons and to the list content.
    val error = remember { mutableStateOf<String?>(null) }
    Scaffold(
        scaffoldState = scaffoldState,
        content = { padding ->
            if (error.value != null) {
                // Inside this branch the value is non-null, so toString yields the message itself,
                // and that one string feeds both the title and the buttons.
                val fullMessage = error.value.toString()
                AlertDialog(
                    onDismissRequest = remember(error) { { error.value = null } },
                    buttons = FavouritesRow(error, viewModel, fullMessage) as @Composable () -> Unit,
                    title = ConfirmDeleteText(fullMessage) as @Composable () -> Unit
                )
            }
            Column(
                modifier = Modifier
                    .padding(padding)
                    .then(
                        // Image background from API 26, gradient below
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                            // The light theme picks one blurred drawable and the dark theme the
                            // other; Crop scales the image to cover the column and cuts off the
                            // overflow.
                            Modifier.paint(
                                painterResource(
                                    id = if (LocalAppColors.current.isLight) R.drawable.img_background_blured
                                    else R.drawable.img_background_blured_dark
                                ),
                                contentScale = ContentScale.Crop
                            )
                        } else {
                            // The gradient runs diagonally from the theme's start colour to its
                            // end colour.
                            Modifier.background(
                                Brush.linearGradient(
                                    colors = listOf(
                                        LocalAppColors.current.gradientStart,
                                        LocalAppColors.current.gradientEnd
                                    )
                                )
                            )
                        }
                    )
            ) {
                // Items sit 8dp from the sides with 8dp above the first and below the last, and
                // 3dp between entries; when state is not Success the content builder gets null
                // favourites.
                LazyColumn(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 8.dp),
                    contentPadding = PaddingValues(vertical = 8.dp),
                    verticalArrangement = Arrangement.spacedBy(3.dp),
                    content = FavouritesLazyListContent(
                        favourites,
                        error,
                        firebaseAnalytics,
                        navController,
                        scope,
                        clipboardManager,
                        scaffoldState,
                        context,
                        viewModel
                    )
                )
            }
        }
    )
}

/**
 * Draws one phone entry as a card with a flag, number, status indicator and chevron, plus a
 * dropdown menu opened by long press. When selected is false the card is dimmed and neither click
 * nor long press reacts.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun CountryItem(
    country: PhoneItem,
    selected: Boolean,
    onClick: () -> Unit,
    onAddFavourite: () -> Unit,
    onRemoveFavourite: () -> Unit,
    onOpenDetails: () -> Unit,
    onItemSelected: (PhoneStatus) -> Unit,
    modifier: Modifier = Modifier
) {
    // Local to each entry, so only one card's menu opens per long press; the long press sets it
    // true and the menu's dismiss sets it false.
    val showMenu = remember { mutableStateOf(false) }
    // For example, an unselected entry draws at 0.7, so its card shows at 70% opacity.
    val entryAlpha = if (selected) 1f else 0.7f
    Box(
        modifier = modifier
            .alpha(entryAlpha)
            .combinedClickable(
                enabled = selected,
                onLongClick = remember(showMenu) { SetTrueAction(showMenu) },
                onClick = onClick
            )
    ) {
        Row(
            modifier = modifier
                .shadow(1.dp)
                .fillMaxWidth()
                .background(LocalAppColors.current.cardBackground)
                .padding(start = 8.dp, top = 6.dp, end = 2.dp, bottom = 6.dp),
            horizontalArrangement = Arrangement.spacedBy(4.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Box {
                // Loads the flag from its URL into a 50 by 30 dp box with 4dp rounded corners,
                // cropping the image to fill it.
                SubcomposeAsyncImage(
                    model = ImageRequest.Builder(LocalContext.current)
                        .data(country.flagImageUrl)
                        .build(),
                    contentDescription = "Country flag image",
                    modifier = Modifier
                        .padding(end = 4.dp)
                        .shadow(4.dp, RoundedCornerShape(4.dp))
                        .size(50.dp, 30.dp)
                        .clip(RoundedCornerShape(4.dp)),
                    contentScale = ContentScale.Crop
                ) {
                    // Draws the loaded image inside the content slot.
                    SubcomposeAsyncImageContent()
                }
            }
            Text(
                text = country.number,
                modifier = Modifier.padding(end = 14.dp),
                color = LocalAppColors.current.textPrimary,
                fontSize = 18.sp,
                fontWeight = FontWeight.SemiBold
            )
            // The weighted spacer takes all leftover width, pushing the status indicator and
            // chevron to the end of the row.
            Spacer(modifier = Modifier.weight(1f))
            PhoneStatusIndicator(country.status)
            Icon(
                painter = painterResource(id = R.drawable.ic_chevron_right),
                contentDescription = "Chevron icon",
                modifier = Modifier.size(20.dp),
                tint = LocalAppColors.current.iconTint
            )
        }
        // It is placed inside the Box, after the Row, so the menu is anchored to this entry;
        // expansion follows showMenu, and it also gets the favourite flag and current status.
        DropdownMenuContent(
            expandedState = showMenu.value,
            isFavourites = country.addedToFavourites,
            currentStatus = country.status,
            onFullCopyClick = onAddFavourite,
            onShortCopyClick = onRemoveFavourite,
            onChangeToFavouritesClick = onOpenDetails,
            onMarkPhoneClick = onItemSelected,
            onDismissMenu = remember(showMenu) { SetFalseAction(showMenu) }
        )
    }
}
