/*
 * Logs a Firebase Analytics event, then asks the platform ActivityManager to clear this app's user
 * data. If the cast or the call throws, a separate error event is logged instead.
 */
package app.history.screen

import android.app.ActivityManager
import android.content.Context
import androidx.core.os.bundleOf
import com.google.firebase.analytics.FirebaseAnalytics

class ClearAppDataAction(
    private val analytics: FirebaseAnalytics,
    private val context: Context,
) : Function0<Unit> {
    override fun invoke() {
        try {
            analytics.logEvent("clear_all_app_data", bundleOf())
            val systemService = context.getSystemService("activity") as ActivityManager
            systemService.clearApplicationUserData()
        } catch (e: Exception) {
            analytics.logEvent("error_clear_all_app_data", bundleOf())
        }
    }
}
