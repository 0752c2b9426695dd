package runtime

/** Readable name of the Compose applier the layout nodes need. */
typealias NodeApplier = androidx.compose.runtime.Applier<*>
