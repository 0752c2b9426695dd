/*
 * ViewModel that mirrors the phones model's free-phones flow into Compose state. The constructor
 * creates one mutable state, starting at null, and exposes it under two fields. It then launches a
 * coroutine in viewModelScope, which is cancelled when the ViewModel is cleared, and that
 * coroutine collects the flow with a HistoryLoader handed this ViewModel.
 */
package com.lorlarix.phonesfree.ui.history;

import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.MutableState;
import androidx.lifecycle.ViewModel;

import androidx.lifecycle.ViewModelKt;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import app.flow.CollectBlock;
import app.flow.CollectingFlow;
import app.history.screen.HistoryLoader;

import phones.domain.PhonesModel;

public final class HistoryViewModel extends ViewModel {
    public final MutableState observedState;
    public final MutableState state;
    public final PhonesModel phonesModel;

    public HistoryViewModel(PhonesModel phones) {
        super();
        this.phonesModel = phones;
        MutableState mutableStateOf = SnapshotStateKt.mutableStateOf(null, SnapshotStateKt.structuralEqualityPolicy());
        this.state = mutableStateOf;
        // Both fields alias the same state object, so a write through either one is seen by
        // readers of the other.
        this.observedState = mutableStateOf;
        CollectingFlow flow = new CollectingFlow(new HistoryLoader(this, null), this.phonesModel.freePhonesFlow);
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new CollectBlock(flow, null));
    }

}
