/*
 * Logs an "open_from_history" event with an empty bundle, then navigates to the details route with
 * its placeholder replaced by encodedUrl. encodedUrl must already be URL-encoded so it stays one
 * path segment.
 */
package app.history.screen

import androidx.navigation.NavController
import androidx.core.os.bundleOf
import com.google.firebase.analytics.FirebaseAnalytics

class OpenDetailsAction(
    private val analytics:    FirebaseAnalytics,
    private val navController: NavController,
    private val encodedUrl:   String
) : Function0<Unit> {
    override fun invoke() {
        bundleOf().let { b ->
            analytics.logEvent("open_from_history", b)
            "details_screen/{phone_details_page_url}".replace(
                "{phone_details_page_url}",
                encodedUrl,
                false
            ).let { route ->
                navController.navigate(route)
            }
        }
    }
}
