package phonedetails.screen

import y1.a

import id.x_2
import y1.b_2

class OtpSmsListener(val smsParser: b_2, val onOtpCode: (String) -> Unit) : Function1<Int, Unit> {
    override fun invoke(index: Int) {
        // Index is passed as both bounds; onOtpCode fires only on a non-null result.
        val detectedCode = x_2.y0(smsParser.a(index, index, "OTP"))
        if (detectedCode != null) {
            onOtpCode(detectedCode.a)
        }
    }
}
