package com.lorlarix.phonesfree.data.local;

import androidx.room.RoomDatabase;

import favourites.db.FavouritesDao;

public abstract class AppDataBase extends RoomDatabase {

    /**
     * Room generates the implementation of this accessor.
     */
    public abstract FavouritesDao favouritesDao();

    // Spec instance held by Migration1To2.
    public static final class MigrationSpec {}
}
