package app.favourites

import android.content.Context

import androidx.compose.ui.platform.n1_2

import f0.d3_2

import app.phones.PhoneItem
import app.screens.copyToClipboard

/**
 * Copies a filtered number to the clipboard. An empty number gives an empty string.
 */
suspend fun sanitizePhoneCoroutine(favourite: PhoneItem, hostState: n1_2, snackbarState: d3_2, context: Context) {
    // Keeps only the characters the check does not reject.
    val builder = StringBuilder()
    for (c in favourite.number) {
        if (!ba.b_2.y(c)) {
            builder.append(c)
        }
    }
    val phoneNumber = builder.toString()
    copyToClipboard(phoneNumber, hostState, snackbarState, context)
}
