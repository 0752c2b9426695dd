package phoneslist.actions

import android.content.Context
import androidx.compose.ui.platform.n1_2
import com.google.firebase.analytics.FirebaseAnalytics
import f0.d3_2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class CopyFullPhoneAction(
    private val scope: CoroutineScope,
    private val analytics: FirebaseAnalytics,
    private val hostState: n1_2,
    private val snackbarState: d3_2,
    private val context: Context,
): (String) -> Unit   {

    /**
     * Returns at once; the copy runs in a coroutine on the supplied scope, so it shares that
     * scope's lifetime and cancellation.
     */
    override  fun invoke(phone: String) {
        scope.launch {
            CopyFullPhoneTask(
                analytics = analytics,
                number =  phone,
                hostState = hostState,
                snackbarState = snackbarState,
                context = context
            ).run()
        }
    }


}
