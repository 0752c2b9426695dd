package app.favourites

import androidx.navigation.e_2
import androidx.navigation.j

import com.google.firebase.analytics.FirebaseAnalytics

class OpenDetailsAction(
    private val analytics: FirebaseAnalytics,
    private val navController: e_2,
    private val encodedUrl: String,
) : () -> Unit {

    override fun invoke() {
        // The analytics event is logged before navigating.
        this.analytics.a(x2.d_2.a(), "open_from_favourites")
        val url = this.encodedUrl
        // encodedUrl is passed as is, together with the route template and its placeholder.
        e_2.j(this.navController, de.j_2.C0("details_screen/{phone_details_page_url}", "{phone_details_page_url}", url, false))
    }
}
