/*
 * Feeds the list screen from the shared PhonesModel. When the route carries a country, the
 * repository is narrowed to it and reloaded on creation, then reset and reloaded again when this
 * model is cleared.
 */
package com.lorlarix.phonesfree.ui.main.phoneslist

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import java.net.URLDecoder
import phones.domain.PhonesModel

/**
 * The phones list of the main tab, or of one country on the list_screen route, whose argument is the
 * country's URL-encoded phones page.
 */
class PhonesListViewModel(val phonesModel: PhonesModel, savedStateHandle: SavedStateHandle) : ViewModel() {
    /**
     * Null on the main tab, which has no such argument; the decoded page URL is what setCountry
     * receives.
     */
    private val country = savedStateHandle.get<String>("country_phones_page_url")?.let { URLDecoder.decode(it, "UTF-8") }

    val isCountrySelected = country != null

    val phones = phonesModel.statusFlow

    init {
        if (country != null) {
            phonesModel.repository.setCountry(country)
            refresh()
        }
    }

    /** Leaving the country's list gives the Phones tab the home page's numbers back. */
    override fun onCleared() {
        if (country != null) {
            phonesModel.repository.setCountry(null)
            refresh()
        }
    }

    /** Restarts the model's pagers, as RefreshPhonesAction does. */
    fun refresh() {
        phonesModel.trigger.tryEmit(Unit)
    }
}
