package phoneslist.actions

import android.content.Context
import androidx.compose.ui.platform.n1_2
import com.google.firebase.analytics.FirebaseAnalytics
import f0.d3_2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class CopyShortPhoneAction(
    private val scope: CoroutineScope,
    private val analytics: FirebaseAnalytics,
    private val hostState: n1_2,
    private val snackbarState: d3_2,
    private val context: Context

):  (String) -> Unit  {

    /**
     * Returns at once; a new task per call runs in the supplied scope, so cancelling that scope
     * drops pending copies.
     */
    override fun invoke(phone: String) {
        scope.launch {
            CopyShortPhoneTask(
                analytics = analytics,
                number = phone,
                hostState = hostState,
                snackbarState = snackbarState,
                context = context
            ).run()
        }
    }

}
