package k2

/** Compose `LayoutDirection` under its R8 name. */
class n_2(@JvmField val direction: androidx.compose.ui.unit.LayoutDirection)
