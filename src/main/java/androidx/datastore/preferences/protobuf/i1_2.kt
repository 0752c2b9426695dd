package androidx.datastore.preferences.protobuf

import android.util.Log

object i1_2 {
    /** Crashlytics' log: k at debug level, z a warning. */
    @JvmField val i = CrashlyticsLog("FirebaseCrashlytics")

    class CrashlyticsLog(private val tag: String) {
        fun k(message: String) { Log.d(tag, message) }
        fun z(message: String, error: Throwable?) { Log.w(tag, message, error) }
    }
}
