package app.phones

/**
 * One page of countries; isLastPage marks that no further page follows.
 */
data class CountriesPagerResult(val countries: List<CountryItem>, val isLastPage: Boolean)
