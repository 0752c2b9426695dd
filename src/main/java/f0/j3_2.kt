package f0

import androidx.compose.material.SnackbarDuration

typealias j3_2 = SnackbarDuration
