/*
 * Checks that InstallationId's toString prints both fields, a null authToken included, under the
 * expected label.
 */
package installations

import org.junit.Assert.assertEquals
import org.junit.Test

class InstallationIdTest {
    @Test
    fun printsBothFields() {
        assertEquals("FirebaseInstallationId(fid=f1, authToken=null)", InstallationId("f1", null).toString())
    }
}
