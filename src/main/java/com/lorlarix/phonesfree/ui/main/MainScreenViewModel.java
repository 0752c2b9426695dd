/*
 * ViewModel that keeps the phones model and a FirstStartStep array, which it derives from
 * FirstStartStep.ENTRIES at construction.
 */
package com.lorlarix.phonesfree.ui.main;

import androidx.datastore.preferences.protobuf.i1_2;
import androidx.lifecycle.ViewModel;

import kotlin.enums.EnumEntries;

import app.firststart.FirstStartStep;

import phones.domain.PhonesModel;

public final class MainScreenViewModel extends ViewModel {

    public final FirstStartStep[] steps;
    public final PhonesModel phonesModel;

    public MainScreenViewModel(PhonesModel phones) {
        super();
        this.phonesModel = phones;
        EnumEntries entries = FirstStartStep.ENTRIES;
        // Zero-length typed array passed to i1_2.x together with the entries.
        FirstStartStep[] array = new FirstStartStep[0];
        steps = (FirstStartStep[]) i1_2.x(entries, array);
    }

}
