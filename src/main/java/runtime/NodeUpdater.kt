package runtime

/** Readable name of SkippableUpdater, the receiver of a node's modifier materializer. */
typealias NodeUpdater<T> = androidx.compose.runtime.SkippableUpdater<T>
