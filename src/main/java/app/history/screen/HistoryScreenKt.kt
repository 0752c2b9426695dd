package app.history.screen

import android.os.Build
import android.widget.Toast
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
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import coil.compose.SubcomposeAsyncImage
import coil.compose.SubcomposeAsyncImageContent
import coil.request.ImageRequest
import com.google.firebase.analytics.FirebaseAnalytics
import com.lorlarix.phonesfree.R
import com.lorlarix.phonesfree.ui.history.HistoryViewModel
import components.NumberMenu
import components.StatusIndicator
import kotlinx.coroutines.launch
import model.NumberInfo
import model.NumberStatus
import state.State
import theme.LocalCustomColors

@Composable
fun HistoryScreen(
    navController: NavController,
    viewModel: HistoryViewModel = hiltViewModel(),
) {
    // Null unless the state is State.Ok, so loading and error states show an empty list with no
    // header and no bulk-action buttons.
    val items = (viewModel.uiState.value as? State.Ok)?.someData?.toList()
    val clipboardManager = LocalClipboardManager.current
    val coroutineScopeHistory = rememberCoroutineScope()
    val scaffoldState = rememberScaffoldState()
    val context = LocalContext.current
    // Every logEvent call below passes null parameters, so only the event name is recorded.
    val firebaseAnalytics = FirebaseAnalytics.getInstance(context)
    val showUnBlockAllDialog = remember { mutableStateOf(false) }
    val showClearAllDialog = remember { mutableStateOf(false) }

    Scaffold(
        scaffoldState = scaffoldState,
    ) { contentPadding ->
        if (showUnBlockAllDialog.value) {
            // Both dialogs are driven by remembered flags, so dismissing or cancelling just resets
            // the flag.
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
                        // The dialog is hidden before unblockAllNumbers() runs, so it closes even
                        // if the resulting state change recomposes the screen.
                        TextButton(
                            onClick = {
                                firebaseAnalytics.logEvent("history_un_block_all_numbers_dialog", null)
                                showUnBlockAllDialog.value = false
                                viewModel.unblockAllNumbers()
                            }
                        ) {
                            Text(text = stringResource(android.R.string.ok))
                        }
                    }
                },
                title = { Text(text = stringResource(R.string.unblock_all_numbers_title)) },
            )
        }

        if (showClearAllDialog.value) {
            // The confirm button here only logs the event, hides the dialog and shows a toast.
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
                        TextButton(
                            onClick = {
                                firebaseAnalytics.logEvent("history_clear_all_numbers_dialog", null)
                                showClearAllDialog.value = false
                                Toast.makeText(context, R.string.clear_all_numbers_done, Toast.LENGTH_SHORT).show()
                            }
                        ) {
                            Text(text = context.getString(android.R.string.ok))
                        }
                    }
                },
                title = { Text(text = stringResource(R.string.clear_all_numbers_title)) },
                text = { Text(text = stringResource(R.string.clear_all_numbers_message)) },
            )
        }

        // The blurred background image is only used on API 26+, older versions get a gradient
        val backgroundModifier = if (Build.VERSION.SDK_INT >= 26) {
            // The light or dark blurred drawable is chosen from the theme's isLight flag.
            Modifier.paint(
                painter = painterResource(
                    if (LocalCustomColors.current.isLight) R.drawable.img_background_blured
                    else R.drawable.img_background_blured_dark
                ),
                contentScale = ContentScale.Crop,
            )
        } else {
            // The gradient runs from the theme's primary to secondary colour.
            Modifier.background(
                Brush.linearGradient(
                    listOf(
                        LocalCustomColors.current.primaryColor,
                        LocalCustomColors.current.secondaryColor,
                    )
                )
            )
        }

        // Padding is applied before the background, so the image or gradient fills only the area
        // inside the scaffold padding.
        Column(
            modifier = Modifier
                .padding(contentPadding)
                .then(backgroundModifier)
        ) {
            if (!items.isNullOrEmpty()) {
                Text(
                    text = stringResource(R.string.newly_opened_numbers),
                    modifier = Modifier
                        .fillMaxWidth()
                        .background(LocalCustomColors.current.primaryColor)
                        .padding(6.dp),
                    fontSize = 15.sp,
                    textAlign = TextAlign.Center,
                )
            }

            // weight(1f) gives the list all height left over after the header and buttons, so the
            // buttons stay at the bottom and the list scrolls.
            LazyColumn(
                modifier = Modifier
                    .weight(1f)
                    .fillMaxWidth()
                    .padding(horizontal = 8.dp),
                contentPadding = PaddingValues(vertical = 8.dp),
                verticalArrangement = Arrangement.spacedBy(3.dp),
            ) {
                // orEmpty() lets a null list render as zero rows instead of needing a separate
                // branch.
                items(items.orEmpty()) { numberInfo ->
                    CountryItem(
                        numberInfo = numberInfo,
                        enabled = true,
                        onItemClick = {
                            firebaseAnalytics.logEvent("history_item_click", null)
                            navController.navigate("number_details/${numberInfo.number}")
                        },
                        onCopyClick = {
                            clipboardManager.setText(AnnotatedString(numberInfo.number))
                            coroutineScopeHistory.launch {
                                scaffoldState.snackbarHostState.showSnackbar(
                                    context.getString(R.string.number_copied)
                                )
                            }
                        },
                        onFavoritesButtonClick = { viewModel.toggleFavorite(numberInfo) },
                        onUnBlockedButtonClick = { viewModel.unblockNumber(numberInfo) },
                        onBlockButtonClick = { status -> viewModel.blockNumber(numberInfo, status) },
                    )
                }
            }

            // The bulk-action buttons share the header's condition, so they appear only when there
            // is at least one number.
            if (!items.isNullOrEmpty()) {
                Button(
                    onClick = { showUnBlockAllDialog.value = true },
                    modifier = Modifier
                        .padding(horizontal = 20.dp, vertical = 1.dp)
                        .fillMaxWidth(),
                    colors = ButtonDefaults.buttonColors(
                        backgroundColor = LocalCustomColors.current.primaryColor
                    ),
                ) {
                    Text(text = stringResource(R.string.unblock_all_numbers))
                }

                Button(
                    onClick = { showClearAllDialog.value = true },
                    modifier = Modifier
                        .padding(horizontal = 20.dp, vertical = 1.dp)
                        .fillMaxWidth(),
                    colors = ButtonDefaults.buttonColors(
                        backgroundColor = LocalCustomColors.current.primaryColor
                    ),
                ) {
                    Text(text = stringResource(R.string.clear_all_numbers))
                }
            }
        }
    }
}

@OptIn(ExperimentalFoundationApi::class)
@Composable
fun CountryItem(
    numberInfo: NumberInfo,
    enabled: Boolean,
    onItemClick: () -> Unit,
    onCopyClick: () -> Unit,
    onFavoritesButtonClick: () -> Unit,
    onUnBlockedButtonClick: () -> Unit,
    onBlockButtonClick: (NumberStatus) -> Unit,
    modifier: Modifier = Modifier,
) {
    // Menu visibility belongs to this item; the long click sets it to true and the menu's dismiss
    // callback resets it.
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
        // Shadow comes before background, and padding after it, so the background covers the
        // padded area and the shadow outlines the whole row.
        Row(
            modifier = Modifier
                .shadow(1.dp)
                .fillMaxWidth()
                .background(LocalCustomColors.current.itemBackgroundColor)
                .padding(start = 8.dp, top = 6.dp, end = 2.dp, bottom = 6.dp),
            horizontalArrangement = Arrangement.spacedBy(4.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Box {
                // The shadow takes the same rounded shape as the clip, so its corners match the
                // clipped flag.
                SubcomposeAsyncImage(
                    model = ImageRequest.Builder(LocalContext.current)
                        .data(numberInfo.flagUrl)
                        .build(),
                    contentDescription = "Country flag image",
                    modifier = Modifier
                        .padding(end = 4.dp)
                        .shadow(4.dp, RoundedCornerShape(4.dp))
                        .size(width = 50.dp, height = 30.dp)
                        .clip(RoundedCornerShape(4.dp)),
                    contentScale = ContentScale.Crop,
                ) {
                    // Shows the loaded image with the default loading and error handling.
                    SubcomposeAsyncImageContent()
                }
            }

            Text(
                text = numberInfo.number,
                modifier = Modifier.padding(end = 14.dp),
                color = LocalCustomColors.current.historyNumberTextColor,
                fontSize = 18.sp,
                fontWeight = FontWeight.Bold,
            )

            // The flexible spacer pushes the favourite star, status indicator and chevron to the
            // row's end.
            Spacer(modifier = Modifier.weight(1f))

            // The star is shown only for favourites.
            if (numberInfo.isFavorite) {
                Icon(
                    painter = painterResource(R.drawable.ic_star),
                    contentDescription = "Favourites icon",
                    modifier = Modifier.size(14.dp),
                    tint = LocalCustomColors.current.favoritesIconColor,
                )
            }

            StatusIndicator(numberInfo.status)
            Icon(
                painter = painterResource(R.drawable.ic_chevron_right),
                contentDescription = "Chevron icon",
                modifier = Modifier.size(20.dp),
                tint = LocalCustomColors.current.chevronIconColor,
            )
        }

        // The menu sits in the same Box as the row, so it is placed relative to this item; its
        // arguments are positional and must follow NumberMenu's parameter order.
        NumberMenu(
            showMenu.value,
            numberInfo.isFavorite,
            numberInfo.status,
            onCopyClick,
            onFavoritesButtonClick,
            onUnBlockedButtonClick,
            onBlockButtonClick,
            { showMenu.value = false },
        )
    }
}
