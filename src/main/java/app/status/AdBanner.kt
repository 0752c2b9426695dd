/*
 * Shows a sticky banner ad across the screen width inside a full-width, shadowed box that takes
 * its background color from the theme. A theme-colored overlay layer is stacked on top of the
 * banner. The ad view is built, sized and told to load only once, when the AndroidView factory
 * first creates it.
 */
package app.status

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import app.theme.LocalColors
import com.yandex.mobile.ads.banner.BannerAdSize
import com.yandex.mobile.ads.banner.BannerAdView
import com.yandex.mobile.ads.common.AdRequest

@Composable
fun AdBanner(
    id: String,
    modifier: Modifier = Modifier
) {
    // The width is read during composition and captured by the factory, which runs only when the
    // view is first created, so a later width change does not resize an existing banner.
    val screenWidthDp = LocalConfiguration.current.screenWidthDp

    Box(
        modifier = modifier
            .shadow(1.dp)
            .background(color = LocalColors.current.bg300)
            .fillMaxWidth(),
        contentAlignment = Alignment.Center
    ) {
        AndroidView(
            factory = { context ->
                BannerAdView(context).apply {
                    setAdUnitId(id)
                    // The sticky size is requested for the full screen width in dp, matching the
                    // fillMaxWidth box around it.
                    setAdSize(BannerAdSize.stickySize(context, screenWidthDp))
                    val adRequest = AdRequest.Builder().build()
                    // The load starts as soon as setup finishes, with a default request that has
                    // no extra parameters.
                    loadAd(adRequest)
                    contentDescription = "Small ads banner"
                }
            }
        )
        // Layer drawn on top of the banner view, as large as the banner
        Box(
            modifier = Modifier
                .matchParentSize()
                .background(color = LocalColors.current.overlay)
        )
    }
}
