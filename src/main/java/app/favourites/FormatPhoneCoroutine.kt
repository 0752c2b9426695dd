/*
 * Copies to the clipboard, through copyToClipboard, the part of a favourite's number after its
 * first space.
 */
package app.favourites

import androidx.compose.material.ScaffoldState
import androidx.compose.ui.platform.ClipboardManager
import android.content.Context



import app.phones.PhoneItem
import app.screens.copyToClipboard

suspend fun formatPhoneCoroutine(
    favourite: PhoneItem,
    clipboardManager: ClipboardManager,
    snackbarState: ScaffoldState,
    context: Context,
) {
    // For example, "+7 999 12" becomes "999 12". A number with no space is copied whole, and only
    // the first space splits.
    val phoneNumber = favourite.number.substringAfter(' ')
    copyToClipboard(phoneNumber, clipboardManager, snackbarState, context)
}
