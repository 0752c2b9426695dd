package favourites.db;

import storage.Database;
import storage.SharedStatement;

public final class DeleteByNumberQuery extends SharedStatement {
    public DeleteByNumberQuery(Database database) {
        super(database);
    }

    @Override
    public String createQuery() {
        // Removes the matching row entirely instead of clearing its flags.
        return "DELETE FROM Favourites WHERE number = ?";
    }
}
