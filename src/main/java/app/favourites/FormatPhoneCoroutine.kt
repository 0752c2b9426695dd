package app.favourites

import android.content.Context

import androidx.compose.ui.platform.n1_2

import f0.d3_2

import app.phones.PhoneItem
import app.screens.copyToClipboard

suspend fun formatPhoneCoroutine(
    favourite: PhoneItem,
    hostState: n1_2,
    snackbarState: d3_2,
    context: Context,
) {
    // The number and a space character go to g1, and its result is copied unchanged.
    val phoneNumber = de.n_2.g1(favourite.number, ' ')
    copyToClipboard(phoneNumber, hostState, snackbarState, context)
}
