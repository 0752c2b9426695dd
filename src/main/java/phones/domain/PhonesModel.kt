/*
 * Builds paged and filtered phone-number streams for the UI from a config cache, app settings and
 * a local DAO, and stores per-phone status changes. One replayed emission on the trigger, sent
 * from init, starts both pagers, and any later emission rebuilds them through flatMapLatest. The
 * DAO's favourites and history lists are wrapped in small Flow classes whose collectors keep only
 * flagged entries and mark whether each flag URL contains the current provider's host. setStatus
 * runs on a background scope and serialises its read-then-write through a mutex.
 */
package phones.domain

import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.cachedIn
import app.config.AppSettings
import app.config.ConfigCache
import app.config.RemoteConfig
import app.phones.PhoneDao
import app.phones.PhoneItem
import app.phones.PhoneRepository
import app.phones.PhoneStatus
import app.phones.SmsProvider
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import state.HistoryUiState

class PhonesModel(
    val repository: PhoneRepository,
    val dbRepository: PhoneDao,
    val cache: ConfigCache,
    val settings: AppSettings,
    remoteConfig: RemoteConfig,
) {
    /**
     * A replay of one keeps the init emission, so flows collected later still start their pagers;
     * each new emission cancels the previous pager through flatMapLatest.
     */
    val trigger = MutableSharedFlow<Unit>(replay = 1)
    /**
     * SupervisorJob stops one failed setStatus launch from cancelling the cached paging flows that
     * share this scope.
     */
    val scope = kotlinx.coroutines.CoroutineScope(kotlinx.coroutines.Dispatchers.Default + kotlinx.coroutines.SupervisorJob())

    /**
     * For example, id 3 gives SmsToMe, while 0, 5 or any other unlisted id falls back to
     * ReceiveSmsFree.
     */
    val provider = when (remoteConfig.getProviderId()) {
        1 -> SmsProvider.ReceiveSmsFree
        2 -> SmsProvider.FreeReceiveSms
        3 -> SmsProvider.SmsToMe
        4 -> SmsProvider.ReceiveSms
        else -> SmsProvider.ReceiveSmsFree
    }

    inner class CacheGetter: () -> ConfigCache {
        override fun invoke() = cache
    }

    inner class SettingsGetter: () -> AppSettings {
        override fun invoke() = settings
    }

    @JvmField
    val phonesFlow = trigger.flatMapLatest {
        Pager(PagingConfig(pageSize = 20), pagingSourceFactory = CacheGetter()).flow.cachedIn(scope)
    }.cachedIn(scope)

    // Fills in the stored favourite, history and status values for a phone.
    inner class PhoneLoader {
        // Makes three separate DAO reads keyed by the number and returns a copy, leaving the
        // passed phone unchanged.
        suspend operator fun invoke(phone: PhoneItem): PhoneItem {
            var isAddedToFavourites = dbRepository.phoneAddedToFavourites(phone.number)
            var isAddedToHistory = dbRepository.phoneAddedToHistory(phone.number)
            var status = dbRepository.getPhoneStatus(phone.number)
            return phone.copy(
                addedToFavourites = isAddedToFavourites,
                addedToHistory = isAddedToHistory,
                status = status
            )
        }
    }

    /**
     * Each value from the settings pager switches to a fresh collection of the favourites list,
     * and a newer value cancels the older collection.
     */
    val statusFlow = trigger.flatMapLatest {
        Pager(PagingConfig(pageSize = 20), pagingSourceFactory = SettingsGetter()).flow.cachedIn(scope)
    }.flatMapLatest { settings ->
        flow<PagingData<PhoneItem>> {
            dbRepository.favouritesPhonesList().collect(StatusCollector(this, settings, this@PhonesModel))
        }
    }.cachedIn(scope)

    class ReceivedPhonesFlow(private val source: Flow<HistoryUiState<List<PhoneItem>>>,
                             private val model: PhonesModel) : Flow<HistoryUiState<List<PhoneItem>>> {
        class ReceivedPhonesCollector(private val downstream: FlowCollector<HistoryUiState<List<PhoneItem>>>,
                                      private val model: PhonesModel
        ) : FlowCollector<HistoryUiState<List<PhoneItem>>> {
            override suspend fun emit(value: HistoryUiState<List<PhoneItem>>) {
                // Non-success states pass through unchanged, and a Success holding a null list
                // becomes a Success holding an empty list.
                var mapped = when (value) {
                    is HistoryUiState.Success -> {
                        // Keeps only favourites. With provider SmsToMe, a flag URL containing
                        // "smstome.com" is marked available, and every other URL is marked
                        // unavailable.
                        val data = value.data?.filter { it.addedToFavourites }?.map { it.copy(
                            isAvailableForCurrentSource = it.flagImageUrl.contains(model.providerHost(model.provider))
                        ) } ?: emptyList()
                        HistoryUiState.Success(data)
                    }

                    else -> value
                }

                downstream.emit(mapped)
            }
        }

        // Cold flow: each collect starts a new collection of the DAO source, with its own
        // collector wrapping the downstream.
        override suspend fun collect(collector: FlowCollector<HistoryUiState<List<PhoneItem>>>) {
            source.collect(ReceivedPhonesCollector(collector, model))
        }
    }

    /** One status change at a time, so a second tap reads what the first one stored. */
    private val statusLock = Mutex()

    fun setStatus(phone: PhoneItem, status: PhoneStatus) {
        scope.launch {
            statusLock.withLock {
                // Acts as a toggle. If the stored status equals the tapped one, it becomes None;
                // any other stored value is overwritten with the tapped status.
                val currentStatus = dbRepository.getPhoneStatus(phone.number)
                val newStatus = if (currentStatus == status) PhoneStatus.None else status
                dbRepository.setPhoneStatus(phone, newStatus)
            }
        }
    }

    @JvmField
    val receivedPhonesFlow = ReceivedPhonesFlow(
        dbRepository.favouritesPhonesList(),
        model = this,
    )

    class FreePhonesFlow(private val source: Flow<HistoryUiState<List<PhoneItem>>>,
                             private val model: PhonesModel) : Flow<HistoryUiState<List<PhoneItem>>> {
        class FreePhonesCollector(private val downstream: FlowCollector<HistoryUiState<List<PhoneItem>>>,
                                  private val model: PhonesModel
        ) : FlowCollector<HistoryUiState<List<PhoneItem>>> {
            override suspend fun emit(value: HistoryUiState<List<PhoneItem>>) {
                val mapped = when (value) {
                    is HistoryUiState.Success -> {
                        // Uses the same mapping as the favourites collector, but filters on
                        // addedToHistory instead.
                        val data = value.data?.filter { it.addedToHistory }?.map { it.copy(
                            isAvailableForCurrentSource = it.flagImageUrl.contains(model.providerHost(model.provider))
                        ) } ?: emptyList()
                        HistoryUiState.Success(data)
                    }

                    else -> value
                }

                downstream.emit(mapped)
            }
        }

        override suspend fun collect(collector: FlowCollector<HistoryUiState<List<PhoneItem>>>) {
            source.collect(FreePhonesCollector(collector, model))
        }
    }

    @JvmField val freePhonesFlow = FreePhonesFlow(
        dbRepository.historyPhonesList(),
        model = this,
    )

    /**
     * Callers use this value in a plain substring test, so the host counts wherever it appears in
     * the URL.
     */
    private fun providerHost(it: SmsProvider) = when (it) {
        SmsProvider.ReceiveSmsFree -> "receive-sms-free.cc"
        SmsProvider.FreeReceiveSms -> "freereceivesms.com"
        SmsProvider.SmsToMe -> "smstome.com"
        SmsProvider.ReceiveSms -> "receivesms.co"
    }


    /**
     * Runs after every property initializer. tryEmit succeeds with no subscriber yet, because the
     * replay slot holds the value.
     */
    init {
        trigger.tryEmit(Unit)
    }
}
