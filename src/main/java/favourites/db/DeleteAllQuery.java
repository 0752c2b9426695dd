package favourites.db;

import storage.Database;
import storage.SharedStatement;

public final class DeleteAllQuery extends SharedStatement {
    public DeleteAllQuery(Database database) {
        super(database);
    }

    @Override
    public String createQuery() {
        // Deletes every row of Favourites, with no parameters or WHERE clause.
        return "DELETE FROM Favourites";
    }
}
