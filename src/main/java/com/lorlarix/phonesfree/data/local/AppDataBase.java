package com.lorlarix.phonesfree.data.local;

import androidx.room.RoomDatabase;
import androidx.room.migration.AutoMigrationSpec;

import favourites.db.FavouritesDao;

public abstract class AppDataBase extends RoomDatabase {

    /**
     * AppDataBase_Impl implements this accessor; Room loads that class by name.
     */
    public abstract FavouritesDao favouritesDao();

    // Spec instance held by Migration1To2.
    public static final class MigrationSpec implements AutoMigrationSpec {}
}
