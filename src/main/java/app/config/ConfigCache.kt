/*
 * Countries paging source; the repository's page result supplies the items and the more-pages
 * flag.
 */
package app.config

import app.phones.CountryItem
import app.phones.PhoneRepository

/** The countries of the current source, page by page from 1. */
class ConfigCache(private val repository: PhoneRepository) : SitePages<CountryItem>() {
    override suspend fun fetch(page: Int) = repository.getAvailableCountries(page).let { it.items to it.hasMore }
}
