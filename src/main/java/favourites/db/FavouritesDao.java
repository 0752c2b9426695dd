/*
 * Declares the data operations on stored phone entities: existence checks and lookup by number, a
 * live list of all rows, insertion, and updates and deletes that return row counts.
 */
package favourites.db;

import entity.PhoneEntity;

import java.util.List;

import kotlinx.coroutines.flow.Flow;

public interface FavouritesDao {
    boolean existsByNumber(String number);

    PhoneEntity findByNumber(String number);

    Flow<List<PhoneEntity>> observeAll();

    long insert(PhoneEntity phoneEntity);

    int updateStatus(String number, String status);

    int removeFromFavourites(String number);

    int deleteByNumber(String number);

    int clearHistory();
}
