package androidx.compose.ui.node

/** Compose `IntrinsicMeasureScope` under its R8 name. */
typealias n_2 = androidx.compose.ui.layout.IntrinsicMeasureScope
