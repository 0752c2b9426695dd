/* Stand-in for Firebase Crashlytics' task utilities (not served here): continuations run on the calling thread. */
package crashlytics

import java.util.concurrent.Executor

object TaskUtils {
    @JvmField val EXECUTOR = Executor { it.run() }
}
