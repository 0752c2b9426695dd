package androidx.compose.ui.platform

/** Compose `ViewConfiguration` under its R8 name. */
interface r3_2 : ViewConfiguration
