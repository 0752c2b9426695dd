/*
 * Runs PhonesModel's favourite and history tasks against an in-memory Room database. It checks
 * both the stored flags and the received and free phone lists the model exposes. The model is
 * built from a PhonesDataRepository for the network side and a PhonesDatabaseDataRepository for
 * the local side. Each task runs to completion inside run before its effect is checked, while
 * setStatus finishes asynchronously, which is why waitForStatus polls.
 */
package data

import androidx.room.Room
import app.config.AppSettings
import app.config.ConfigCache
import app.config.RemoteConfig
import app.data.RemoveFavouriteCoroutine
import app.parsers.CaseTextSmsParser
import app.parsers.FreeReceiveSmsParser
import app.phones.PhoneItem
import app.phones.PhoneStatus
import com.lorlarix.phonesfree.data.local.AppDataBase
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import phones.domain.ClearHistoryTask
import phones.domain.LoadPhoneDetailsTask
import phones.domain.PhonesModel
import phones.domain.ToggleFavouriteTask
import state.HistoryUiState

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class PhonesDatabaseDataRepositoryTest {
    private val context = RuntimeEnvironment.getApplication()
    /**
     * A fresh in-memory database for each test instance, closed after each test. Main-thread
     * queries are allowed because the test calls the DAO directly.
     */
    private val database = Room.inMemoryDatabaseBuilder(context, AppDataBase::class.java).allowMainThreadQueries().build()
    private val repository = PhonesDatabaseDataRepository(database.favouritesDao())
    private val model = PhonesDataRepository(context, CaseTextSmsParser(), FreeReceiveSmsParser(), RemoteConfig()).let {
        PhonesModel(it, repository, ConfigCache(it), AppSettings(it), RemoteConfig())
    }
    /**
     * A phone from the first source whose two boolean flags before the status are false and whose
     * status is None.
     */
    private val phone = PhoneItem("https://receive-sms-free.cc/flags/us.png", "+1 2025550101", "us/12025550101.html", false, false, PhoneStatus.None, true)

    @After
    fun close() = database.close()

    /**
     * Each task is a suspend function that takes a scope. run hands it the runBlocking scope, so
     * coroutines the task launches in that scope finish before run returns.
     */
    private fun run(task: suspend (kotlinx.coroutines.CoroutineScope) -> Unit) = runBlocking { task(this) }

    private fun waitForStatus(status: PhoneStatus) = runBlocking {
        // Polls up to 100 times, 20 ms apart, which is about 2 seconds. The final assert then
        // reports the last status seen.
        repeat(100) { if (repository.getPhoneStatus(phone.number) == status) return@runBlocking; Thread.sleep(20) }
        assertEquals(status, repository.getPhoneStatus(phone.number))
    }

    private fun list(flow: kotlinx.coroutines.flow.Flow<HistoryUiState<List<PhoneItem>>>) =
        runBlocking { (flow.first() as HistoryUiState.Success).data.map { it.number } }

    @Test
    fun addingAndRemovingAFavouriteKeepsTheHistoryRow() = runBlocking {
        // Toggling a phone that is not yet a favourite makes it one. It then appears in the
        // received list and not in the free list.
        run(ToggleFavouriteTask(model, phone))
        assertTrue(repository.phoneAddedToFavourites(phone.number))
        assertEquals(listOf(phone.number), list(model.receivedPhonesFlow))
        assertEquals(emptyList<String>(), list(model.freePhonesFlow))

        // After the details load and the favourite is removed, the row stays with its history flag
        // set, and the phone moves from the received list to the free list.
        run(LoadPhoneDetailsTask(model, phone.copy(addedToFavourites = true)))
        run(RemoveFavouriteCoroutine(model, phone.number))
        assertFalse(repository.phoneAddedToFavourites(phone.number))
        assertTrue(repository.phoneAddedToHistory(phone.number))
        assertEquals(emptyList<String>(), list(model.receivedPhonesFlow))
        assertEquals(listOf(phone.number), list(model.freePhonesFlow))

        // Clearing history drops the history flag and empties the free list.
        run(ClearHistoryTask(model))
        assertFalse(repository.phoneAddedToHistory(phone.number))
        assertEquals(emptyList<String>(), list(model.freePhonesFlow))
    }

    @Test
    fun choosingTheStoredStatusAgainClearsItAndKeepsHistory() = runBlocking {
        run(LoadPhoneDetailsTask(model, phone))
        // The phone passed in already has its history flag set, and setting WasUsed stores that
        // status.
        model.setStatus(phone.copy(addedToHistory = true), PhoneStatus.WasUsed)
        waitForStatus(PhoneStatus.WasUsed)
        assertTrue(repository.phoneAddedToHistory(phone.number))
        // Choosing the stored status a second time clears it back to None. The history flag and
        // the free-list entry stay.
        model.setStatus(phone.copy(addedToHistory = true), PhoneStatus.WasUsed)
        waitForStatus(PhoneStatus.None)
        assertEquals(listOf(phone.number), list(model.freePhonesFlow))

        val other = phone.copy(number = "+1 2025550102")
        // setPhoneStatus returns true even for a number that has no row yet.
        assertTrue(repository.setPhoneStatus(other, PhoneStatus.NotWorking))
        assertEquals(PhoneStatus.NotWorking, repository.getPhoneStatus(other.number))
        // Setting None on a number with neither favourite nor history removes its row entirely, as
        // existsByNumber shows.
        assertTrue(repository.setPhoneStatus(other, PhoneStatus.None))
        assertFalse(database.favouritesDao().existsByNumber(other.number))
    }
}
