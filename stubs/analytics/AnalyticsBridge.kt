/* Stand-in for the Firebase analytics connector's event bridge (not served here): hands each event Bundle to its receiver. */
package analytics

import android.os.Bundle

class AnalyticsBridge(val receiver: Receiver) {
    fun interface Receiver {
        fun handle(bundle: Bundle)
    }
}
