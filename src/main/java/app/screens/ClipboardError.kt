/*
 * Copies a non-null URL to the clipboard and announces it in a snackbar. It also turns a throwable
 * into a localized error message during composition. errorMessage picks a string resource and its
 * format arguments by the throwable's ApiError subtype, and closes each composer.e call with one
 * composer.D call, one pair per branch inside an outer pair.
 */
package app.screens

import androidx.compose.material.ScaffoldState
import androidx.compose.material.SnackbarDuration
import androidx.compose.runtime.Composer
import androidx.compose.ui.platform.ClipboardManager
import androidx.compose.ui.text.AnnotatedString
import k0.*

import android.content.Context
import androidx.datastore.preferences.protobuf.i1_2
import app.phones.ApiError
import com.lorlarix.phonesfree.R

suspend fun copyToClipboard(
    url: String?,
    clipboardManager: ClipboardManager,
    snackbarHostState: ScaffoldState,
    context: Context
) {
    // A null url does nothing: no clipboard write and no snackbar.
    if (url != null) {
        clipboardManager.setText(AnnotatedString(url))
        val string = context.getResources().getString(R.string.copyed_to_clipboard_prefix, url)
        // showSnackbar suspends until the snackbar is dismissed, so the caller resumes only after
        // it.
        snackbarHostState.snackbarHostState.showSnackbar(string, null, SnackbarDuration.Short)
    }
}

fun errorMessage(
    throwable: Throwable,
    composer: Composer
): String {
    composer.e(1765737518)

    // ApiError subtypes are tested first and any other throwable falls to else; an HttpError with
    // statusCode 404 yields http_error_message formatted with 404.
    val string: String = when (throwable) {
        is ApiError.EmptyError -> {
            composer.e(-1402831198)
            i1_2.u(
                R.string.no_connection_error_message,
                composer
            )
            .also {
                composer.D()
            }
        }

        is ApiError.HttpError -> {
            composer.e(-1402831110)
            i1_2.v(
                R.string.http_error_message,
                arrayOf<Any?>(throwable.statusCode),
                composer
            )
            .also {
                composer.D()
            }
        }

        is ApiError.UndefinedError -> {
            composer.e(-1402831009)
            i1_2.v(
                R.string.undefined_error_message,
                arrayOf<Any?>(throwable.errorMessage),
                composer
            )
            .also {
                composer.D()
            }
        }

        else -> {
            composer.e(-1402830924)
            // A null message becomes the literal "No error message", shown through the same
            // resource UndefinedError uses.
            i1_2.v(
                R.string.undefined_error_message,
                arrayOf<Any?>(throwable.message ?: "No error message"),
                composer
            )
            .also {
                composer.D()
            }
        }
    }

    composer.D()

    return string
}
