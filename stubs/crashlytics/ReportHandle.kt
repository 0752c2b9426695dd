/* Stand-in for Firebase Crashlytics' report with its session id (not served here). */
package crashlytics

import java.io.File

class ReportHandle(private val sessionId: String, private val reportFile: File) {
    fun sessionId(): String = sessionId

    fun reportFile(): File = reportFile
}
