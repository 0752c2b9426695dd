package app.phones

/**
 * One page of phones; hasMore marks that a further page follows.
 */
data class PhonesPagerResult(val items: List<PhoneItem>, val hasMore: Boolean)
