/*
 * Implements the Room database. RoomOpenHelper drives the delegate through create or migrate, then
 * schema validation, then onOpen, which binds the connection and starts change tracking on
 * Favourites. The DAO is built lazily, once, and clearAllTables empties the table in a transaction
 * before compacting the file.
 */
package com.lorlarix.phonesfree.data.local;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import favourites.db.FavouritesDao;
import favourites.db.FavouritesDaoImpl;
import favourites.db.Migration2To3;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The database class that Room's databaseBuilder loads by name: the Favourites table at schema version 3, its
 * upgrades from versions 1 and 2, and the DAO.
 */
public final class AppDataBase_Impl extends AppDataBase {
    /**
     * Stored in room_master_table on creation; on open, RoomOpenHelper compares it with the stored
     * value to tell whether the file matches this schema.
     */
    private static final String IDENTITY_HASH = "f4a1c7e2d9b35a60c8e1f2a3b4c5d6e7";
    /**
     * Volatile so the double-checked creation in favouritesDao hands other threads a fully built
     * DAO.
     */
    private volatile FavouritesDao favouritesDao;

    @NonNull
    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(@NonNull DatabaseConfiguration config) {
        // 3 is the schema version; RoomOpenHelper compares it with the file's version to choose
        // between creating and upgrading.
        RoomOpenHelper callback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(3) {
            @Override
            public void createAllTables(@NonNull SupportSQLiteDatabase db) {
                // number is the primary key, so each phone number has at most one row; the DEFAULT
                // 0 on addedToHistory must match the validation below.
                db.execSQL("CREATE TABLE IF NOT EXISTS `Favourites` (`number` TEXT NOT NULL, `flagUrl` TEXT NOT NULL, `detailsUrl` TEXT NOT NULL, `addedToFavourites` INTEGER NOT NULL, `addedToHistory` INTEGER NOT NULL DEFAULT 0, `status` TEXT NOT NULL, PRIMARY KEY(`number`))");
                db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // The master table keeps one row under id 42, and INSERT OR REPLACE overwrites it
                // instead of adding another.
                db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, ?)", new Object[] {IDENTITY_HASH});
            }

            @Override
            public void dropAllTables(@NonNull SupportSQLiteDatabase db) {
                db.execSQL("DROP TABLE IF EXISTS `Favourites`");
            }

            @Override
            public void onCreate(@NonNull SupportSQLiteDatabase db) {
            }

            @Override
            public void onOpen(@NonNull SupportSQLiteDatabase db) {
                // Runs on every open, after any create or migration; the connection is bound
                // before tracking starts on it.
                mDatabase = db;
                internalInitInvalidationTracker(db);
            }

            @Override
            public void onPreMigrate(@NonNull SupportSQLiteDatabase db) {
                DBUtil.dropFtsSyncTriggers(db);
            }

            @NonNull
            @Override
            public RoomOpenHelper.ValidationResult onValidateSchema(@NonNull SupportSQLiteDatabase db) {
                // Mirrors the CREATE statement column by column: type, not-null, primary-key
                // position (1 only for number) and default value. Any difference fails validation.
                Map<String, TableInfo.Column> columns = new HashMap<>();
                columns.put("number", new TableInfo.Column("number", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                columns.put("flagUrl", new TableInfo.Column("flagUrl", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                columns.put("detailsUrl", new TableInfo.Column("detailsUrl", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                columns.put("addedToFavourites", new TableInfo.Column("addedToFavourites", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                columns.put("addedToHistory", new TableInfo.Column("addedToHistory", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
                columns.put("status", new TableInfo.Column("status", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                // The empty sets mean no foreign keys or indices are expected either.
                TableInfo expected = new TableInfo("Favourites", columns, new HashSet<>(), new HashSet<>());
                TableInfo found = TableInfo.read(db, "Favourites");
                // On mismatch RoomOpenHelper stops the open with this text, which shows the
                // expected and found tables side by side.
                if (!expected.equals(found)) {
                    return new RoomOpenHelper.ValidationResult(false, "Favourites(entity.PhoneEntity).\n Expected:\n" + expected + "\n Found:\n" + found);
                }
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, IDENTITY_HASH, IDENTITY_HASH);
        return config.sqliteOpenHelperFactory.create(SupportSQLiteOpenHelper.Configuration.builder(config.context)
                .name(config.name).callback(callback).build());
    }

    @NonNull
    @Override
    protected InvalidationTracker createInvalidationTracker() {
        // No shadow tables or views; only Favourites is watched for changes.
        return new InvalidationTracker(this, new HashMap<>(0), new HashMap<>(0), "Favourites");
    }

    @Override
    public void clearAllTables() {
        // Rejects a call from the main thread before any work is done.
        assertNotMainThread();
        SupportSQLiteDatabase db = getOpenHelper().getWritableDatabase();
        try {
            beginTransaction();
            db.execSQL("DELETE FROM `Favourites`");
            setTransactionSuccessful();
        } finally {
            // The checkpoint runs even if the delete failed, flushing the write-ahead log into the
            // main file.
            endTransaction();
            db.query("PRAGMA wal_checkpoint(FULL)").close();
            // VACUUM cannot run inside a transaction, so it is skipped while an outer one is still
            // open.
            if (!db.inTransaction()) {
                db.execSQL("VACUUM");
            }
        }
    }

    @NonNull
    @Override
    public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        return new HashSet<>();
    }

    /** The upgrades 1 to 2 and 2 to 3, registered the way Room registers its auto-migrations. */
    @NonNull
    @Override
    public List<Migration> getAutoMigrations(@NonNull Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> specs) {
        // Returned regardless of specs, which stays empty because no spec classes are required.
        return Arrays.asList(new Migration1To2(), new Migration2To3());
    }

    @Override
    public FavouritesDao favouritesDao() {
        // Lock-free once the DAO is built; the synchronized block checks again, so two racing
        // threads create only one DAO.
        if (favouritesDao != null) {
            return favouritesDao;
        }
        synchronized (this) {
            if (favouritesDao == null) {
                favouritesDao = new FavouritesDaoImpl(this);
            }
            return favouritesDao;
        }
    }
}
