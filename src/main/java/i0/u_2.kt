package i0

import androidx.compose.material3.ColorScheme
import androidx.compose.ui.graphics.Color

typealias u_2 = ColorScheme

val ColorScheme.n: Color get() = background
