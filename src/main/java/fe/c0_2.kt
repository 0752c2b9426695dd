package fe

/** The coroutine scope type under its shrunk name. */
typealias c0_2 = kotlinx.coroutines.CoroutineScope
