/*
 * Holds a reusable SQL statement that resets addedToHistory to 0 on every Favourites row and
 * leaves all other columns untouched.
 */
package favourites.db;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class ClearHistoryQuery extends SharedSQLiteStatement {
    public ClearHistoryQuery(RoomDatabase database) {
        super(database);
    }

    @Override
    public String createQuery() {
        return "UPDATE Favourites SET addedToHistory=0";
    }
}
