package com.lorlarix.phonesfree.ui.main.favourites;

import androidx.compose.foundation.lazy.layout.w_2;
import androidx.compose.runtime.MutableState;
import androidx.lifecycle.ViewModel;

import ba.b_2;

import com.google.android.gms.internal.measurement.l4_2;

import app.favourites.FavouritesLoader;
import app.flow.CollectBlock;
import app.flow.CollectingFlow;

import app.phones.PhoneItem;
import java.util.List;
import phones.domain.PhonesModel;
import state.HistoryUiState;

public final class FavouritesViewModel extends ViewModel {

    public final MutableState<HistoryUiState<List<PhoneItem>>> observedState;
    public final MutableState<HistoryUiState<List<PhoneItem>>> state;
    public final PhonesModel phonesModel;

    public FavouritesViewModel(PhonesModel phones) {
        super();
        this.phonesModel = phones;
        // state and observedState are the same instance, starting at null.
        MutableState<HistoryUiState<List<PhoneItem>>> mutableStateOf = l4_2.A(null);
        this.state = mutableStateOf;
        this.observedState = mutableStateOf;
        // Collection is launched from the constructor, so loading the received phones starts as
        // soon as the view model is created.
        CollectingFlow flow = new CollectingFlow(new FavouritesLoader(this, null), this.phonesModel.receivedPhonesFlow);
        b_2.A(w_2.w(this), null, 0, new CollectBlock(flow, null), 3);
    }

}
