/*
 * Builds the app's shared object graph at start-up and hands it to the screens. onCreate creates
 * the Room database, the remote config, the page repository and the single PhonesModel. The
 * companion's factory then builds each screen's view model from that model, which it reaches
 * through the Application found in the creation extras. The repository and the model share one
 * RemoteConfig instance.
 */
package app.base

import android.app.Application
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProvider.AndroidViewModelFactory.Companion.APPLICATION_KEY
import androidx.lifecycle.createSavedStateHandle
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import androidx.room.Room
import app.config.AppSettings
import app.config.ConfigCache
import app.config.RemoteConfig
import app.parsers.CaseTextSmsParser
import app.parsers.FreeReceiveSmsParser
import com.lorlarix.phonesfree.data.local.AppDataBase
import com.lorlarix.phonesfree.ui.history.HistoryViewModel
import com.lorlarix.phonesfree.ui.main.MainScreenViewModel
import com.lorlarix.phonesfree.ui.main.countrieslist.CountriesListViewModel
import com.lorlarix.phonesfree.ui.main.favourites.FavouritesViewModel
import com.lorlarix.phonesfree.ui.main.phoneslist.PhonesListViewModel
import com.lorlarix.phonesfree.ui.phonedetails.PhoneDetailsViewModel
import data.PhonesDataRepository
import data.PhonesDatabaseDataRepository
import phones.domain.PhonesModel

/** Builds the app's objects once: the database, the repositories, the remote configuration and the one PhonesModel. */
open class BaseApplication : Application() {
    /**
     * Assigned once in onCreate; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var phonesModel: PhonesModel
        private set

    override fun onCreate() {
        super.onCreate()
        val database = Room.databaseBuilder(this, AppDataBase::class.java, "phones.db").build()
        val remoteConfig = RemoteConfig()
        // One repository serves both paging sources and the model, so a country set through
        // setCountry reaches the phones pages as well.
        val repository = PhonesDataRepository(this, CaseTextSmsParser(), FreeReceiveSmsParser(), remoteConfig)
        phonesModel = PhonesModel(repository, PhonesDatabaseDataRepository(database.favouritesDao()),
            ConfigCache(repository), AppSettings(repository), remoteConfig)
    }

    companion object {
        /**
         * The cast throws when the extras lack APPLICATION_KEY or when the application is not a
         * BaseApplication.
         */
        private fun CreationExtras.phonesModel() = (this[APPLICATION_KEY] as BaseApplication).phonesModel

        /** Creates every view model of the screens with the shared PhonesModel (and the route's arguments). */
        @JvmField
        val viewModelFactory: ViewModelProvider.Factory = viewModelFactory {
            initializer { MainScreenViewModel(phonesModel()) }
            // createSavedStateHandle needs the SavedStateRegistryOwner and ViewModelStoreOwner in
            // the extras, which an activity's default extras provide.
            initializer { PhonesListViewModel(phonesModel(), createSavedStateHandle()) }
            initializer { CountriesListViewModel(phonesModel()) }
            initializer { FavouritesViewModel(phonesModel()) }
            initializer { HistoryViewModel(phonesModel()) }
            initializer { PhoneDetailsViewModel(phonesModel(), createSavedStateHandle()) }
        }
    }
}
