/*
 * Drives the details screen: every reload request fetches the decoded page URL through the
 * repository and moves uiState through Loading to Success or Error. The screen must set context
 * before analytics is read or loadAd is called, since both are built on it.
 */
package com.lorlarix.phonesfree.ui.phonedetails

import android.content.Context
import android.os.Bundle
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.phones.PhoneDetails
import app.result.Resource
import com.google.firebase.analytics.FirebaseAnalytics
import com.yandex.mobile.ads.common.AdRequestConfiguration
import com.yandex.mobile.ads.interstitial.InterstitialAd
import com.yandex.mobile.ads.interstitial.InterstitialAdLoader
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import phonedetails.screen.InterstitialLoadListener
import phones.domain.PhonesModel
import java.net.URLDecoder

/** Loads the page of the number opened on the details_screen route and holds the screen's interstitial ad. */
class PhoneDetailsViewModel(val phonesModel: PhonesModel, savedStateHandle: SavedStateHandle) : ViewModel() {
    /**
     * A missing argument is read as empty rather than null, because decode needs a string.
     */
    private val url = URLDecoder.decode(savedStateHandle.get<String>("phone_details_page_url").orEmpty(), "UTF-8")
    /**
     * Null until the first load starts; assignments go into Compose state, so the screen
     * recomposes on each one.
     */
    val uiState = mutableStateOf<Resource<PhoneDetails>?>(null)
    val loader = Loader()

    /** Goes back; the screen points it at its back dispatcher, as no NavController reaches this model. */
    var onBack: () -> Unit = {}

    /** The application context, handed in by the screen (the factory gives none): analytics and the ad loader need it. */
    lateinit var context: Context
    val analytics: FirebaseAnalytics by lazy { FirebaseAnalytics.getInstance(context) }
    var interstitialAd: InterstitialAd? = null

    class Loader {
        /** Each request loads the page again; the first is made with the model. */
        val reloadRequests = MutableSharedFlow<Unit>(replay = 1, onBufferOverflow = BufferOverflow.DROP_OLDEST)
    }

    init {
        // Emitted before collecting; replay 1 keeps this request, so the collector below still
        // receives it and loads the page once.
        loader.reloadRequests.tryEmit(Unit)
        viewModelScope.launch {
            // collectLatest cancels a running fetch when a new request arrives, so the newest
            // request decides the final state.
            loader.reloadRequests.collectLatest {
                uiState.value = Resource.Loading()
                phonesModel.repository.fetchDocument(url)
                    .catch { uiState.value = Resource.Error(it) }
                    .collect { uiState.value = Resource.Success(it) }
            }
        }
    }

    fun retry() {
        // With DROP_OLDEST, tryEmit never fails for lack of buffer space, so every retry is
        // accepted.
        loader.reloadRequests.tryEmit(Unit)
    }

    fun logEvent(params: Bundle, name: String) = analytics.logEvent(name, params)

    fun loadAd() {
        val adLoader = InterstitialAdLoader(context)
        adLoader.setAdLoadListener(InterstitialLoadListener(this))
        adLoader.loadAd(AdRequestConfiguration.Builder("demo-interstitial-yandex").build())
    }
}
