package androidx.compose.ui.node

import androidx.compose.ui.layout.IntrinsicMeasureScope

typealias n_2 = IntrinsicMeasureScope
