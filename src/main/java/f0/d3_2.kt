package f0

import androidx.compose.material.ScaffoldState
import androidx.compose.material.SnackbarDuration
import androidx.compose.material.SnackbarHostState

typealias d3_2 = ScaffoldState

val ScaffoldState.b: SnackbarHostState get() = snackbarHostState

suspend fun SnackbarHostState.a(message: String, actionLabel: String?, duration: SnackbarDuration) =
    showSnackbar(message, actionLabel, duration)
