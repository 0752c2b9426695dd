/* Stand-in for the Firebase analytics connector's event callback (not served here). */
package events

import android.os.Bundle

fun interface BundleReceiver {
    fun accept(bundle: Bundle)
}
