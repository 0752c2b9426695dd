package favourites.db;

import storage.Database;
import storage.SharedStatement;

public final class UpdateStatusQuery extends SharedStatement {
    public UpdateStatusQuery(Database database) {
        super(database);
    }

    @Override
    public String createQuery() {
        // Parameter 1 is the new status text and parameter 2 is the number.
        return "UPDATE Favourites SET status=? WHERE number = ?";
    }
}
