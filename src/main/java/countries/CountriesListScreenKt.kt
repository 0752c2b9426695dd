/*
 * Shows a paged list of countries as a three-column grid and opens a country's phones page when a
 * card is tapped. CountriesListScreen collects the view model's paging flow into LazyPagingItems
 * and passes it to CountriesGrid, along with a click callback that logs an analytics event and
 * then navigates. CountriesGrid draws one CountryCard per loaded item and then adds error text,
 * shimmer placeholders or a trailing placeholder, depending on the paging load states.
 * LoadingPlaceholder supplies those shimmer boxes.
 */
package countries

import android.os.Build
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.paint
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.core.os.bundleOf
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
import com.lorlarix.phonesfree.ui.main.countrieslist.CountriesListViewModel
import app.screens.errorMessage
import app.status.shimmer
import app.phones.CountryItem
import app.theme.LocalAppColors
import app.theme.appColors
import java.net.URLEncoder

/**
 * Renders loaded countries plus a footer that reflects loading or failure; onItemClick receives
 * the country's phones list URL first and its name second.
 */
@Composable
fun CountriesGrid(
    countries: LazyPagingItems<CountryItem>,
    onItemClick: (String, String) -> Unit,
) {
    // Read here in composable scope because the grid's item-builder lambda below is not composable
    // and cannot read currentComposer; it is non-null only when the initial refresh failed.
    val errorText = (countries.loadState.refresh as? LoadState.Error)?.error
        ?.let { errorMessage(it, currentComposer) }
    // Blurred image background needs API 26+, older devices get a gradient instead
    val modifier = (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
        Modifier.paint(
            painter = painterResource(
                id = if (LocalAppColors.current.isLight)
                    R.drawable.img_background_blured
                else
                    R.drawable.img_background_blured_dark,
            ),
            contentScale = ContentScale.Crop,
        )
    } else {
        Modifier.background(
            brush = Brush.linearGradient(
                colors = listOf(
                    LocalAppColors.current.gradientStart,
                    LocalAppColors.current.gradientEnd,
                ),
            ),
        )
    })
        .padding(horizontal = 12.dp)

    // Three fixed columns with 8dp gaps, so each card gets a third of the padded width minus the
    // two gaps.
    LazyVerticalGrid(
        columns = GridCells.Fixed(3),
        modifier = modifier,
        contentPadding = PaddingValues(vertical = 8.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        items(count = countries.itemCount) {
            // Indexing LazyPagingItems also tells Paging which position is being shown, which is
            // what triggers loading the next page near the end.
            val country = countries[it]!!
            CountryCard(
                country = country,
                onClick = {
                    onItemClick(
                        country.phonesListUrl,
                        country.name,
                    )
                },
            )
        }
        // The footer follows the refresh state: a failure adds one full-width text row, and a
        // refresh in progress adds 18 placeholders, which is six rows of three when no items are
        // loaded yet.
        when (countries.loadState.refresh) {
            is LoadState.Error -> item(span = { GridItemSpan(maxLineSpan) }) {
                Text(text = errorText.orEmpty())
            }

            is LoadState.Loading -> items(count = 18) {
                LoadingPlaceholder()
            }

            else -> {
                // When refresh has finished, a single full-width placeholder appears only while
                // the next page is being appended.
                if (countries.loadState.append is LoadState.Loading) {
                    item(span = { GridItemSpan(maxLineSpan) }) {
                        LoadingPlaceholder()
                    }
                }
            }
        }
    }
}

/**
 * The view model comes from the application's factory unless a caller passes one, which lets a
 * different instance be supplied.
 */
@Composable
fun CountriesListScreen(
    navController: NavController,
    countriesListViewModel: CountriesListViewModel = viewModel(factory = BaseApplication.viewModelFactory),
) {
    // Remembered so the same scaffold state survives recompositions.
    val scaffoldState = rememberScaffoldState()

    // Looked up on each recomposition from the current context and used only inside the click
    // callback.
    val analytics = FirebaseAnalytics.getInstance(LocalContext.current)

    Scaffold(
        scaffoldState = scaffoldState,
    ) { paddingValues ->
        Column(
            modifier = Modifier
                .padding(paddingValues)
                .fillMaxSize()
        ) {
            // detailsUrl is URL-encoded into the route, so its '/' or '?' do not split the route.
            CountriesGrid(
                countries = countriesListViewModel.countries.collectAsLazyPagingItems(),
                onItemClick = { detailsUrl, countryName ->
                    analytics.logEvent(
                        "add_to_favourites",
                        bundleOf("country" to countryName),
                    )
                    navController.navigate(
                        route = "list_screen/{country_phones_page_url}"
                            .replace(
                                oldValue = "{country_phones_page_url}",
                                newValue = URLEncoder.encode(detailsUrl, "UTF-8"),
                            ),
                    )
                },
            )
        }
    }
}

/**
 * Tappable card with the flag above the country name, both centred horizontally.
 */
@Composable
fun CountryCard(
    country: CountryItem,
    onClick: () -> Unit,
) {
    // clickable comes before shadow, background and padding, so the whole card, including its 8dp
    // vertical padding, responds to taps.
    Column(
        modifier = Modifier
            .clickable(onClick = onClick)
            .shadow(1.dp)
            .background(color = appColors().cardBackground)
            .padding(vertical = 8.dp),
        verticalArrangement = Arrangement.spacedBy(4.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The flag is bounded to at most 70 by 40dp, cropped to fill that box, and clipped to the
        // same 4dp rounded shape its shadow uses.
        SubcomposeAsyncImage(
            model = ImageRequest.Builder(
                LocalContext.current,
            )
                .data(country.flagImageUrl)
                .build(),
            contentDescription = "${country.name} country flag image",
            modifier = Modifier
                .shadow(4.dp, RoundedCornerShape(4.dp))
                .sizeIn(
                    maxWidth = 70.dp,
                    maxHeight = 40.dp,
                )
                .clip(RoundedCornerShape(4.dp)),
            contentScale = ContentScale.Crop,
        ) {
            // Draws whatever the current request state provides; no separate loading or error
            // content is given.
            SubcomposeAsyncImageContent()
        }

        Text(
            text = country.name,
            color = LocalAppColors.current.textColor,
            fontSize = 18.sp,
            fontWeight = FontWeight.SemiBold,
        )
    }
}

/**
 * Grey shimmer block 75dp tall that fills its cell's width, used both for the initial grid and as
 * the append footer.
 */
@Composable
fun LoadingPlaceholder() {
    Spacer(
        modifier = Modifier
            .shadow(2.dp)
            .clip(RoundedCornerShape(4.dp))
            .fillMaxWidth()
            .height(75.dp)
            .shimmer()
    )
}
