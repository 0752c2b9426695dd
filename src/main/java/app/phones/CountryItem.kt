/*
 * Country entry: name, flag image URL and URL listing its phones.
 */
package app.phones

data class CountryItem(val name: String, val flagImageUrl: String, val phonesListUrl: String)
