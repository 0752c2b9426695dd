/*
 * Builds a version-1 SQLite file by hand with one favourite row, then opens it through Room's
 * AppDataBase. It checks that the schema reaches version 3 and that the row survives with its
 * flags and status.
 */
package com.lorlarix.phonesfree.data.local

import android.database.sqlite.SQLiteDatabase
import androidx.room.Room
import app.phones.PhoneStatus
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class AppDataBaseTest {
    @Test
    fun versionOneDatabaseIsUpgradedToThree() {
        val context = RuntimeEnvironment.getApplication()
        // The parent folder is created so that SQLite can open a file at this path.
        val file = context.getDatabasePath("phones.db").apply { parentFile!!.mkdirs() }
        SQLiteDatabase.openOrCreateDatabase(file, null).use { old ->
            old.execSQL("CREATE TABLE Favourites (number TEXT NOT NULL, flagUrl TEXT NOT NULL, detailsUrl TEXT NOT NULL, addedToFavourites INTEGER NOT NULL, status TEXT NOT NULL, PRIMARY KEY(number))")
            old.execSQL("INSERT INTO Favourites VALUES (?, ?, ?, ?, ?)", arrayOf("+1 2025550101", "flag.png", "us/1.html", 1, "WasUsed"))
            // Room reads this user_version when it opens the file, so setting it to 1 makes Room
            // run the migrations from version 1.
            old.version = 1
        }
        val database = Room.databaseBuilder(context, AppDataBase::class.java, "phones.db").allowMainThreadQueries().build()
        // Room opens the database lazily, so this first DAO call is what triggers the migration.
        val entity = database.favouritesDao().findByNumber("+1 2025550101")
        assertEquals(3, database.openHelper.readableDatabase.version)
        assertTrue(entity.addedToFavourites)
        // A row carried over from version 1 reads addedToHistory as false. The stored 1 reads back
        // as addedToFavourites true, and the status text maps to PhoneStatus.WasUsed.
        assertFalse(entity.addedToHistory)
        assertEquals(PhoneStatus.WasUsed, entity.status)
        database.close()
    }
}
