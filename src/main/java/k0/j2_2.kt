package k0

import androidx.compose.runtime.SkippableUpdater

typealias j2_2<T> = SkippableUpdater<T>
