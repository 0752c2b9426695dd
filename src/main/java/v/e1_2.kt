package v

import androidx.compose.foundation.layout.RowScope

typealias e1_2 = RowScope
