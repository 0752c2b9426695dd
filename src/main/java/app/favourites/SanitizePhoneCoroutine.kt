/*
 * Copies a favourite's number, with every whitespace character removed, to the clipboard through
 * copyToClipboard.
 */
package app.favourites

import androidx.compose.material.ScaffoldState
import androidx.compose.ui.platform.ClipboardManager
import android.content.Context



import app.phones.PhoneItem
import app.screens.copyToClipboard

suspend fun sanitizePhoneCoroutine(favourite: PhoneItem, clipboardManager: ClipboardManager, snackbarState: ScaffoldState, context: Context) {
    // Keeps only the characters the check does not reject.
    val builder = StringBuilder()
    // isWhitespace also drops tabs and other Unicode spaces. For example, "+7 999\t12-3" gives
    // "+799912-3", and an all-space number gives "".
    for (c in favourite.number) {
        if (!c.isWhitespace()) {
            builder.append(c)
        }
    }
    val phoneNumber = builder.toString()
    copyToClipboard(phoneNumber, clipboardManager, snackbarState, context)
}
