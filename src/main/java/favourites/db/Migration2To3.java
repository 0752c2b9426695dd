package favourites.db;

import androidx.room.migration.Migration;

import androidx.sqlite.db.SupportSQLiteDatabase;

public final class Migration2To3 extends Migration {

    public Migration2To3() {
        super(2, 3);
    }

    @Override
    public void migrate(SupportSQLiteDatabase databaseMigration) {
        // SQLite needs a non-null default to add a NOT NULL column, so existing rows get 0.
        databaseMigration.execSQL("ALTER TABLE `Favourites` ADD COLUMN `addedToHistory` INTEGER NOT NULL DEFAULT 0");
    }
}
