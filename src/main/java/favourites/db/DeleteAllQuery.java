/*
 * Holds a reusable SQL statement that deletes every row of the Favourites table; it takes no bind
 * arguments.
 */
package favourites.db;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class DeleteAllQuery extends SharedSQLiteStatement {
    public DeleteAllQuery(RoomDatabase database) {
        super(database);
    }

    @Override
    public String createQuery() {
        return "DELETE FROM Favourites";
    }
}
