package favourites.db;

import storage.Database;
import storage.SharedStatement;

public final class ClearHistoryQuery extends SharedStatement {
    public ClearHistoryQuery(Database database) {
        super(database);
    }

    @Override
    public String createQuery() {
        // Clears addedToHistory on every row, and no rows are deleted.
        return "UPDATE Favourites SET addedToHistory=0";
    }
}
