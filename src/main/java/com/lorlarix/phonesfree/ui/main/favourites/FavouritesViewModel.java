/*
 * ViewModel that feeds the phones model's receivedPhonesFlow into a Compose state holding a
 * HistoryUiState of phone-item lists. A single state object, initially null, is published as both
 * state and observedState. The constructor then launches a coroutine in viewModelScope, which ends
 * when the ViewModel is cleared, and that coroutine collects the flow with a FavouritesLoader
 * handed this ViewModel.
 */
package com.lorlarix.phonesfree.ui.main.favourites;

import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.MutableState;
import androidx.lifecycle.ViewModel;

import androidx.lifecycle.ViewModelKt;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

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
        // Under structural equality, assigning a value equal to the current one does not notify
        // readers.
        MutableState<HistoryUiState<List<PhoneItem>>> mutableStateOf = SnapshotStateKt.mutableStateOf(null, SnapshotStateKt.structuralEqualityPolicy());
        this.state = mutableStateOf;
        this.observedState = mutableStateOf;
        CollectingFlow flow = new CollectingFlow(new FavouritesLoader(this, null), this.phonesModel.receivedPhonesFlow);
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new CollectBlock(flow, null));
    }

}
