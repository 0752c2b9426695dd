package favourites.db;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class UpdateStatusQuery extends SharedSQLiteStatement {
    public UpdateStatusQuery(RoomDatabase database) {
        super(database);
    }

    @Override
    public String createQuery() {
        // Parameter 1 is the new status text and parameter 2 is the number.
        return "UPDATE Favourites SET status=? WHERE number = ?";
    }
}
