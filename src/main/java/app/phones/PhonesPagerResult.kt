package app.phones

/**
 * One page of phones; isLastPage marks that no further page follows.
 */
data class PhonesPagerResult(val phones: List<PhoneItem>, val isLastPage: Boolean)
