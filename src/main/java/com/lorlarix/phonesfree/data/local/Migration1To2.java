/*
 * Room migration from schema 1 to 2. It rebuilds the Favourites table in a new table keyed on
 * number, then swaps the new table into the old name.
 */
package com.lorlarix.phonesfree.data.local;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

public final class Migration1To2 extends Migration {
    public final AppDataBase.MigrationSpec spec = new AppDataBase.MigrationSpec();

    public Migration1To2() {
        super(1, 2);
    }

    @Override
    public void migrate(SupportSQLiteDatabase base) {
        base.execSQL("CREATE TABLE IF NOT EXISTS `_new_Favourites` (`number` TEXT NOT NULL, `flagUrl` TEXT NOT NULL, `detailsUrl` TEXT NOT NULL, `addedToFavourites` INTEGER NOT NULL, `status` TEXT NOT NULL, PRIMARY KEY(`number`))");
        // Copies every row in one statement. A NULL in any column, or a repeated number, would
        // fail the new table's constraints and abort the migration.
        base.execSQL("INSERT INTO `_new_Favourites` (`number`,`flagUrl`,`detailsUrl`,`addedToFavourites`,`status`) SELECT `number`,`flagUrl`,`detailsUrl`,`addedToFavourites`,`status` FROM `Favourites`");
        // Dropping the old table first frees the Favourites name for the rename that follows.
        base.execSQL("DROP TABLE `Favourites`");
        base.execSQL("ALTER TABLE `_new_Favourites` RENAME TO `Favourites`");
    }
}
