package favourites.db;

import storage.Database;
import storage.SharedStatement;

public final class RemoveFromFavouritesQuery extends SharedStatement {
    public RemoveFromFavouritesQuery(Database database) {
        super(database);
    }

    @Override
    public String createQuery() {
        // This clears the favourites flag only. The row and its history flag stay.
        return "UPDATE Favourites SET addedToFavourites=? WHERE number = ?";
    }
}
