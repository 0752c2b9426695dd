/*
 * Callback that logs an "open_from_favourites" event with an empty bundle, then navigates to the
 * details route built from encodedUrl.
 */
package app.favourites

import androidx.navigation.NavController
import androidx.core.os.bundleOf

import com.google.firebase.analytics.FirebaseAnalytics

class OpenDetailsAction(
    private val analytics: FirebaseAnalytics,
    private val navController: NavController,
    private val encodedUrl: String,
) : () -> Unit {

    override fun invoke() {
        this.analytics.logEvent("open_from_favourites", bundleOf())
        val url = this.encodedUrl
        // For example, encodedUrl "abc" gives "details_screen/abc". The event is logged before
        // navigate, so it is recorded even if navigation then throws.
        this.navController.navigate("details_screen/{phone_details_page_url}".replace("{phone_details_page_url}", url, false))
    }
}
