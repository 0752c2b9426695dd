package favourites.db;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class RemoveFromFavouritesQuery extends SharedSQLiteStatement {
    public RemoveFromFavouritesQuery(RoomDatabase database) {
        super(database);
    }

    @Override
    public String createQuery() {
        // This clears the favourites flag only. The row and its history flag stay.
        return "UPDATE Favourites SET addedToFavourites=? WHERE number = ?";
    }
}
