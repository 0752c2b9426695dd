package app.phones

/**
 * One page of countries; hasMore marks that a further page follows.
 */
data class CountriesPagerResult(val items: List<CountryItem>, val hasMore: Boolean)
