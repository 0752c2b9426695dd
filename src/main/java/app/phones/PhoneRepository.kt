/*
 * Remote data contract: setting the country and the first-start flag is synchronous, lists load
 * one numbered page per suspend call, and a number's page arrives as a flow.
 */
package app.phones

import kotlinx.coroutines.flow.Flow

/**
 * The numbers, countries and number pages of the current SMS source.
 */
interface PhoneRepository {
    fun setCountry(country: String?)
    fun isFirstStart(): Boolean
    fun markFirstStartDone()
    suspend fun getAvailablePhones(page: Int): PhonesPagerResult
    fun fetchDocument(url: String): Flow<PhoneDetails>
    suspend fun getAvailableCountries(page: Int): CountriesPagerResult
}
