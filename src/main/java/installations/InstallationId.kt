/*
 * Holds two nullable strings. Only toString is overridden, printing both values, or "null", under
 * the label FirebaseInstallationId. equals and hashCode stay generated from both fields.
 */
package installations

data class InstallationId(
    val fid: String?,
    val authToken: String?
) {
    override fun toString(): String {
        return "FirebaseInstallationId(fid=$fid, authToken=$authToken)"
    }
}
