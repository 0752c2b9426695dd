/* Stand-in for Firebase Analytics (not usable here): records each event in memory and writes it to the log. */
package com.google.firebase.analytics

import android.content.Context
import android.os.Bundle
import android.util.Log

class FirebaseAnalytics private constructor() {
    fun logEvent(name: String, params: Bundle?) {
        synchronized(events) { events += name to params }
        Log.i("FirebaseAnalytics", "event $name ${params ?: ""}")
    }

    companion object {
        private val instance = FirebaseAnalytics()

        /** Every event logged in this process, oldest first. */
        @JvmField
        val events = mutableListOf<Pair<String, Bundle?>>()

        /**
         * Ignores the context, which Firebase uses to set up its instance.
         */
        @JvmStatic
        fun getInstance(context: Context): FirebaseAnalytics = instance
    }
}
