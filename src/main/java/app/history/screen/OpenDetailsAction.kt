package app.history.screen

import androidx.navigation.e_2
import androidx.navigation.j
import com.google.firebase.analytics.FirebaseAnalytics

class OpenDetailsAction(
    private val analytics:    FirebaseAnalytics,
    private val navController: e_2,
    private val encodedUrl:   String
) : Function0<Unit> {
    /**
     * The event is logged before navigating. encodedUrl is URL-encoded by PhoneListItemContent, so
     * '/' and '?' arrive as %2F and %3F.
     */
    override fun invoke() {
        x2.d_2.a().let { b ->
            analytics.a(b, "open_from_history")
            de.j_2.C0(
                "details_screen/{phone_details_page_url}",
                "{phone_details_page_url}",
                encodedUrl,
                false
            ).let { route ->
                e_2.j(navController, route)
            }
        }
    }
}
