/*
 * ViewModel exposing the phones model's phonesFlow wrapped as a PhonesFlow of CountryItem. It
 * keeps no reference to the model itself.
 */
package com.lorlarix.phonesfree.ui.main.countrieslist;

import androidx.lifecycle.ViewModel;

import app.flow.PhonesFlow;
import app.phones.CountryItem;

import phones.domain.PhonesModel;

public final class CountriesListViewModel extends ViewModel {

    public final PhonesFlow<CountryItem> countries;

    public CountriesListViewModel(PhonesModel phonesModel) {
        super();
        this.countries = new PhonesFlow<>(phonesModel.phonesFlow);
    }
}
