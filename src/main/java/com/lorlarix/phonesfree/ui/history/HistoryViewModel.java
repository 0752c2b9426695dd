package com.lorlarix.phonesfree.ui.history;

import androidx.compose.foundation.lazy.layout.w_2;
import androidx.compose.runtime.MutableState;
import androidx.lifecycle.ViewModel;

import ba.b_2;

import com.google.android.gms.internal.measurement.l4_2;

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
        // state and observedState are the same instance, starting at null.
        MutableState mutableStateOf = l4_2.A(null);
        this.state = mutableStateOf;
        this.observedState = mutableStateOf;
        // Collection is launched from the constructor, so loading the free phones starts as soon
        // as the view model is created.
        CollectingFlow flow = new CollectingFlow(new HistoryLoader(this, null), this.phonesModel.freePhonesFlow);
        b_2.A(w_2.w(this), null, 0, new CollectBlock(flow, null), 3);
    }

}
