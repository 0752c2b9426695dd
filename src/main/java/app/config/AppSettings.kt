/*
 * Phones paging source: each page result from the repository becomes its items plus whether more
 * pages follow.
 */
package app.config

import app.phones.PhoneItem
import app.phones.PhoneRepository

/** The phones of the current source (and country, when one is set), page by page from 1. */
class AppSettings(private val repository: PhoneRepository) : SitePages<PhoneItem>() {
    override suspend fun fetch(page: Int) = repository.getAvailablePhones(page).let { it.items to it.hasMore }
}
