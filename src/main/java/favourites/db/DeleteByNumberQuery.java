/*
 * Holds a reusable SQL statement that deletes the Favourites rows whose number equals its single
 * bind argument.
 */
package favourites.db;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class DeleteByNumberQuery extends SharedSQLiteStatement {
    public DeleteByNumberQuery(RoomDatabase database) {
        super(database);
    }

    @Override
    public String createQuery() {
        return "DELETE FROM Favourites WHERE number = ?";
    }
}
