package favourites.db;

import migration.SchemaMigration;

import schema.MigrationDatabase;

public final class Migration2To3 extends SchemaMigration {

    public Migration2To3() {
        super(2, 3);
    }

    @Override
    public void migrate(MigrationDatabase databaseMigration) {
        // SQLite needs a non-null default to add a NOT NULL column, so existing rows get 0.
        databaseMigration.execSQL("ALTER TABLE `Favourites` ADD COLUMN `addedToHistory` INTEGER NOT NULL DEFAULT 0");
    }
}
