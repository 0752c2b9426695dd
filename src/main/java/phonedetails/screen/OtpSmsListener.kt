/*
 * On a tap at a character index, finds "OTP" annotations spanning exactly that index and forwards
 * the first one's text.
 */
package phonedetails.screen

import androidx.compose.ui.text.AnnotatedString

class OtpSmsListener(val message: AnnotatedString, val onOtpCode: (String) -> Unit) : Function1<Int, Unit> {
    override fun invoke(index: Int) {
        // A range of index..index matches only annotations covering that offset; a tap outside all
        // of them yields null, and no callback runs.
        val detectedCode = message.getStringAnnotations("OTP", index, index).firstOrNull()
        if (detectedCode != null) {
            onOtpCode(detectedCode.item)
        }
    }
}
