/*
 * Builds the phone-details screen. At the top is a header with the number's flag, the number and a
 * close button. Below it is a pull-to-refresh list of received messages. PhoneDetailsScreen reads
 * the view model's state during composition and passes it down. The header and the list each
 * choose between a shimmer skeleton, content or an error from that one Resource. The copy actions
 * for the number and for tapped codes are built with the view model, clipboard, snackbar state and
 * activity. Inside the LaunchedEffect, the view model gets its back action and application context
 * before loadAd is called.
 */
package phonedetails.screen

import android.app.Activity
import android.os.Build

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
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
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.ClickableText
import androidx.compose.foundation.text.selection.SelectionContainer
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.paint
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalClipboardManager
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.activity.compose.LocalOnBackPressedDispatcherOwner
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.currentComposer

import app.phones.ApiError
import app.phones.MessageItem
import app.phones.PhoneDetails
import app.result.Resource
import app.base.BaseApplication
import app.screens.errorMessage
import app.status.RepeatedPreview
import app.status.UpdateDataError
import app.status.shimmer
import app.theme.LocalAppColors
import app.theme.appColors

import coil.compose.SubcomposeAsyncImage
import coil.compose.SubcomposeAsyncImageContent
import coil.request.ImageRequest

import com.lorlarix.phonesfree.R
import com.lorlarix.phonesfree.ui.phonedetails.PhoneDetailsViewModel


/**
 * Shimmering skeleton of the header row, laid out like it: a flag box, two bars for the number and
 * the copy hint, and a circle where the close button goes.
 */
@Composable
fun LoadingPlaceholder() {
    Row(
        modifier = Modifier.fillMaxWidth().padding(horizontal = 8.dp, vertical = 4.dp),
        horizontalArrangement = Arrangement.SpaceEvenly,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // sizeIn only sets minimum sizes, so this 60 by 40 dp box with 6 dp rounding sits close to
        // the 70 by 40 dp flag frame it replaces.
        Box(
            modifier = Modifier.sizeIn(minWidth = 60.dp, minHeight = 40.dp)
                .clip(RoundedCornerShape(6.dp))
                .border(1.dp, LocalAppColors.current.border, RoundedCornerShape(6.dp))
                .shimmer()
        )
        Column(
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.spacedBy(4.dp)
        ) {
            Box(
                modifier = Modifier.clip(RoundedCornerShape(8.dp))
                    .sizeIn(minWidth = 150.dp, minHeight = 20.dp)
                    .shimmer()
            )
            Box(
                modifier = Modifier.clip(RoundedCornerShape(8.dp))
                    .sizeIn(minWidth = 170.dp, minHeight = 14.dp)
                    .shimmer()
            )
        }
        // 48 dp matches the default touch size of the IconButton shown in this place once loading
        // ends.
        Box(modifier = Modifier.clip(CircleShape).size(48.dp).shimmer())
    }
}

/**
 * Emits two siblings, the chevron icon and the bubble column, with no container of its own, so the
 * caller's Row (MessageCard) lays them out side by side after the avatar.
 */
@Composable
fun MessageBubble(message: MessageItem, onCopy: (String) -> Unit) {
    Icon(
        painter = painterResource(R.drawable.ic_mesage_start_chevron),
        contentDescription = "Start background chevron",
        modifier = Modifier.size(8.dp),
        tint = LocalAppColors.current.borderLight
    )
    // The top-start corner is square so the bubble meets the chevron drawn just before it.
    Column(
        modifier = Modifier
            .clip(RoundedCornerShape(topStart = 0.dp, topEnd = 8.dp, bottomEnd = 8.dp, bottomStart = 8.dp))
            .background(LocalAppColors.current.borderLight)
            .padding(horizontal = 8.dp, vertical = 4.dp)
    ) {
        Text(
            text = message.senderName,
            fontWeight = FontWeight.SemiBold
        )
        SelectionContainer {
            // Punctuation is padded with spaces so codes end up as separate words
            val formattedBody =
                message.messageText.replace(".", " . ").replace(",", " , ").replace("，", " ， ").replace(":", " : ")
                    .replace("(", "( ").replace(")", " )").replace("]", "] ")
            // Each word is appended followed by one space, so the padded punctuation and the empty
            // strings left by doubled spaces all add spaces. For example, "Code: 1234." becomes
            // "Code :  1234 . ", which splits into "Code", ":", "", "1234", ".", "" and is rebuilt
            // with 1234 as its own tappable word.
            val textWithLinksAndOtp = buildAnnotatedString {
                val words: List<String> = formattedBody.split(" ")
                words.forEach { word ->
                    // Words longer than three chars made only of digits, '-' or 'G' are one-time codes
                    val isOtpCandidate = word.all { it.isDigit() || it in listOf('-', 'G') } && word.length > 3
                    if (isOtpCandidate) {
                        val startIndex = length // Where this word is appended
                        // The annotated range covers the code plus its trailing space, so a tap on
                        // that space copies it too. For example, "1234" appended at offset 7 is
                        // annotated from 7 up to 12.
                        val endIndex = startIndex + word.length + 1
                        addStringAnnotation(
                            tag = "OTP",
                            annotation = word,
                            start = startIndex,
                            end = endIndex
                        )
                        withStyle(
                            style = SpanStyle(
                                fontWeight = FontWeight.SemiBold,
                                textDecoration = TextDecoration.Underline
                            )
                        ) {
                            append("$word ") // Append the OTP part
                        }
                    } else {
                        append("$word ")
                    }
                }
            }
            // A tap looks for an OTP annotation at the tapped offset. Taps on plain words return
            // without calling onCopy, and onCopy receives the code without its trailing space.
            ClickableText(
                modifier = Modifier,
                text = textWithLinksAndOtp,
                style = TextStyle(color = appColors().textBlack),
                onClick = { offset ->
                    val otpCode = textWithLinksAndOtp.getStringAnnotations("OTP", start = offset, end = offset)
                        .firstOrNull()?.item
                        ?: return@ClickableText
                    onCopy(otpCode)
                }
            )
        }
        // wasSentAgo is shown as given, right-aligned across the full bubble width in the accent
        // colour.
        Text(
            text = message.wasSentAgo,
            modifier = Modifier.fillMaxWidth(),
            color = LocalAppColors.current.accent,
            fontSize = 12.sp,
            textAlign = TextAlign.End
        )
    }
}

/**
 * The view model comes from the application's factory unless a caller passes one.
 */
@Composable
fun PhoneDetailsScreen(
    viewModel: PhoneDetailsViewModel = viewModel(factory = BaseApplication.viewModelFactory)
) {
    val clipboardManager = LocalClipboardManager.current
    val scope = rememberCoroutineScope()
    val scaffoldState = rememberScaffoldState()
    // Reading uiState.value here ties this composable to that state, so each new Resource
    // recomposes the header and the list. A null state shows the header with no number and leaves
    // the list area empty.
    val state = viewModel.uiState.value
    val context = LocalContext.current
    // A context that is not an Activity gives null here, and the copy actions then copy and show
    // the snackbar but no interstitial.
    val activity = context as? Activity
    val backDispatcher = LocalOnBackPressedDispatcherOwner.current?.onBackPressedDispatcher
    // Keyed on the view model, so this runs once per view model instance and not on each
    // recomposition. If there is no back dispatcher, the stored onBack does nothing when called.
    LaunchedEffect(viewModel) {
        viewModel.onBack = { backDispatcher?.onBackPressed() }
        viewModel.context = context.applicationContext
        viewModel.loadAd()
    }
    Scaffold(scaffoldState = scaffoldState) { contentPadding ->
        Column(
            modifier = Modifier.padding(contentPadding).fillMaxSize().padding(horizontal = 8.dp)
        ) {
            // The number is read once and used for both the header text and the copy action. A
            // null number is shown and copied as an empty string.
            val number = state?.data?.number
            PhoneNumberHeader(
                number = number,
                flagImageUrl = state?.data?.flagImageUrl,
                loading = state is Resource.Loading,
                onDismiss = { viewModel.onBack() },
                onPrimaryClick = CopyNumberLaunchAction(scope, viewModel, number.orEmpty(), clipboardManager, scaffoldState, context, activity)
            )
            // Both copies log their event, put the text on the clipboard with a snackbar, then show
            // the loaded interstitial.
            MessageList(
                state,
                { viewModel.retry() },
                CopyOtpLaunchAction(scope, viewModel, clipboardManager, scaffoldState, context, activity)
            )
        }
    }
}

@Composable
fun PhoneNumberHeader(
    number: String?,
    flagImageUrl: String?,
    loading: Boolean,
    onDismiss: () -> Unit,
    onPrimaryClick: () -> Unit
) {
    // While loading, the skeleton replaces the whole row, so the close button is absent until the
    // state leaves Loading.
    if (loading) {
        LoadingPlaceholder()
    } else {
        Row(
            modifier = Modifier.fillMaxWidth().padding(horizontal = 8.dp, vertical = 4.dp),
            horizontalArrangement = Arrangement.SpaceEvenly,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Without a flag URL, a text label fills the same 70 by 40 dp frame, so the number and
            // the close button keep their places.
            if (flagImageUrl != null) {
                // The flag is loaded asynchronously, and SubcomposeAsyncImageContent draws the
                // result cropped to the rounded frame.
                SubcomposeAsyncImage(
                    model = ImageRequest.Builder(LocalContext.current).data(flagImageUrl).build(),
                    contentDescription = "Country flag image",
                    modifier = Modifier.size(70.dp, 40.dp)
                        .clip(RoundedCornerShape(6.dp))
                        .border(1.dp, LocalAppColors.current.border, RoundedCornerShape(6.dp)),
                    contentScale = ContentScale.Crop
                ) {
                    SubcomposeAsyncImageContent()
                }
            } else {
                Text(
                    text = stringResource(R.string.empty_flag_description),
                    modifier = Modifier.size(70.dp, 40.dp)
                        .background(LocalAppColors.current.borderLight)
                        .border(1.dp, LocalAppColors.current.border, RectangleShape),
                    fontSize = 14.sp,
                    textAlign = TextAlign.Center
                )
            }
            // The whole column, number and hint together, is the tap target for onPrimaryClick.
            Column(
                modifier = Modifier.clickable(onClick = onPrimaryClick),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // Besides the copy on tap, the number can also be selected by long press.
                SelectionContainer {
                    Text(text = number.orEmpty())
                }
                Text(
                    text = stringResource(R.string.click_to_copy_phone),
                    color = LocalAppColors.current.accent,
                    fontSize = 10.sp
                )
            }
            IconButton(onClick = onDismiss) {
                Icon(Icons.Default.Close, contentDescription = null)
            }
        }
    }
}

/**
 * One message row: the avatar, then the bubble's chevron and body as further children of the same
 * Row.
 */
@Composable
fun MessageCard(message: MessageItem, onCopy: (String) -> Unit) {
    Row {
        SenderAvatar(message.senderName)
        MessageBubble(message, onCopy)
    }
}

/**
 * Skeleton of one message card: a circle the size of the avatar, then an 80 dp block filling the
 * rest of the width.
 */
@Composable
fun MessagePlaceholder() {
    Row {
        Box(modifier = Modifier.size(35.dp).clip(CircleShape).shimmer())
        Spacer(modifier = Modifier.width(10.dp))
        Box(
            modifier = Modifier.padding(end = 8.dp)
                .clip(RoundedCornerShape(8.dp))
                .fillMaxWidth()
                .height(80.dp)
                .shimmer()
        )
    }
}

/**
 * Picks a round logo by matching the lowercased sender name against fixed names. Only exact
 * matches count, so "Telegram" gets its logo but "Telegram Bot" falls to the default one.
 */
@Composable
fun SenderAvatar(senderName: String) {
    // The 2 dp padding comes after the clip, so the logo is inset within the 35 dp circle.
    Image(
        painter = painterResource(
            when (senderName.lowercase()) {
                "alibaba"      -> R.drawable.ic_alibaba_round
                "amazon"       -> R.drawable.ic_amazon_round
                "apple"        -> R.drawable.ic_apple_round
                "discord"      -> R.drawable.ic_discord_round
                "facebook"     -> R.drawable.ic_fb_round
                "firebaseapp"  -> R.drawable.ic_firebase_round
                "google"       -> R.drawable.ic_google_round
                "hangouts"     -> R.drawable.ic_hangouts_round
                "icq"          -> R.drawable.ic_icq_round
                "imo"          -> R.drawable.ic_imo_round
                "instagram"    -> R.drawable.ic_instagram_round
                "linkedin"     -> R.drawable.ic_linkedin_round
                "microsoft"    -> R.drawable.ic_microsoft_round
                "samsung"      -> R.drawable.ic_samsung
                "shopify"      -> R.drawable.ic_shopify_round
                "skype"        -> R.drawable.ic_skype_round
                "snapchat"     -> R.drawable.ic_snapchat_roun
                "steam"        -> R.drawable.ic_steam_round
                "tango"        -> R.drawable.ic_tango_round
                "telegram"     -> R.drawable.ic_telegram_round
                "tiktok"       -> R.drawable.ic_tiktok_round
                "tinder"       -> R.drawable.ic_tinder_round
                "twitch"       -> R.drawable.ic_twitch_round
                "twitter"      -> R.drawable.ic_twitter_round
                "uber"         -> R.drawable.ic_uber_round
                "vk"           -> R.drawable.ic_vk_round
                "wechat"       -> R.drawable.ic_wechat_round
                "whatsapp"     -> R.drawable.ic_whatsapp_round
                else           -> R.drawable.ic_default_sender_round
            }
        ),
        contentDescription = "Sender avatar",
        modifier = Modifier
            .size(35.dp)
            .clip(CircleShape)
            .background(Color.Transparent)
            .padding(2.dp),
        contentScale = ContentScale.Crop,
    )
}

/**
 * The list area: a pull-to-refresh box over a themed background that shows skeletons, messages, a
 * no-messages text or an error, chosen by the state.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun MessageList(
    state: Resource<PhoneDetails>?,
    onRefresh: () -> Unit,
    onCopy: (String) -> Unit,
) {
    // Set while a refresh started by the pull gesture is running
    val isPullRefreshing = remember { mutableStateOf(false) }
    val isLoading = state is Resource.Loading
    // The spinner shows only during a load that the pull gesture started. Loads started any other
    // way show only the skeleton list.
    val refreshing = isLoading && isPullRefreshing.value
    // The flag is set right after onRefresh is called. Once the state is Loading, refreshing turns
    // true and stays so until the state leaves Loading.
    val pullRefreshState = rememberPullRefreshState(
        refreshing = refreshing,
        onRefresh = {
            onRefresh()
            isPullRefreshing.value = true
        }
    )
    // From API 26 on, the background is a cropped image picked by the theme's light flag. Older
    // versions get a gradient between the theme's two gradient colours.
    val background = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
        Modifier.paint(
            painter = painterResource(
                if (LocalAppColors.current.isLight) R.drawable.img_background
                else R.drawable.img_background_dark
            ),
            contentScale = ContentScale.Crop
        )
    } else {
        Modifier.background(
            Brush.linearGradient(
                listOf(LocalAppColors.current.gradientStart, LocalAppColors.current.gradientEnd)
            )
        )
    }
    // pullRefresh is applied after the background on the full-size box, and the indicator is the
    // last child, so it draws above the list.
    Box(
        modifier = Modifier.fillMaxSize()
            .then(background)
            .pullRefresh(pullRefreshState)
    ) {
        val messages = state?.data?.messages
        if (isLoading) {
            // During any load, pulled or not, repeated message skeletons take the list's place.
            RepeatedPreview({ MessagePlaceholder() })
        } else if (state is Resource.Success) {
            // Clearing the flag on success means a later load not started by a pull shows no
            // spinner.
            isPullRefreshing.value = false
            // A null message list shows the no-messages text, while an empty non-null list shows
            // an empty LazyColumn.
            if (messages != null) {
                // The list fills the box, so a pull anywhere below the header reaches pullRefresh.
                LazyColumn(
                    modifier = Modifier.align(Alignment.TopStart).padding(end = 8.dp).fillMaxSize(),
                    contentPadding = PaddingValues(vertical = 8.dp),
                    verticalArrangement = Arrangement.spacedBy(8.dp),
                ) {
                    // No key is given, so rows are tracked by their position in the list.
                    items(messages) { message ->
                        MessageCard(message, onCopy)
                    }
                }
            } else {
                Text(
                    text = stringResource(R.string.no_messages_yet),
                    modifier = Modifier.fillMaxSize().padding(30.dp),
                    fontSize = 18.sp,
                    textAlign = TextAlign.Center
                )
            }
        } else if (state is Resource.Error) {
            val error = state.error
            // A Resource.Error without an error object passes null to UpdateDataError.
            val errorMessage = if (error != null) errorMessage(error, currentComposer) else null
            // Pull to refresh only reacts to a scrollable child, so the error view sits in a list
            // that fills the box: a pull on it retries.
            LazyColumn(Modifier.fillMaxSize(), verticalArrangement = Arrangement.Center) {
                item { UpdateDataError(errorMessage, Modifier.fillParentMaxWidth()) }
            }
        }
        // Drawn at the top centre, over the content, from the pull state and the refreshing flag.
        PullRefreshIndicator(
            refreshing,
            pullRefreshState,
            Modifier.align(Alignment.TopCenter)
        )
    }
}
