/*
 * Runs the all-favourites query for the flow built in FavouritesDaoImpl.observeAll and maps each
 * cursor row to a PhoneEntity. The callable owns its pooled query: each call reuses it, and it is
 * released only when the callable is finalized.
 */
package favourites.db;

import android.database.Cursor;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import entity.PhoneEntity;

import app.phones.PhoneStatus;

import androidx.room.RoomSQLiteQuery;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class FavouritesListCallable implements Callable<List<PhoneEntity>> {
    public final FavouritesDaoImpl dao;
    public final RoomSQLiteQuery statement;

    public FavouritesListCallable(FavouritesDaoImpl dao, RoomSQLiteQuery statement) {
        this.dao = dao;
        this.statement = statement;
    }

    /**
     * Release is tied to garbage collection because Room may invoke call() many times, once per
     * table change, so no single call can release the query.
     */
    @Override
    public  void finalize() {
        statement.release();
    }

    @Override
    public List<PhoneEntity> call() {
        // Runs outside a transaction on the DAO's database, and the cursor is closed in finally
        // after every pass.
        Cursor cursor = DBUtil.query(this.dao.database, this.statement, false, null);
        try {
            int numberColumnIndex = CursorUtil.getColumnIndex(cursor, "number");
            int flagUrlColumnIndex = CursorUtil.getColumnIndex(cursor, "flagUrl");
            int detailsUrlColumnIndex = CursorUtil.getColumnIndex(cursor, "detailsUrl");
            int addedToFavouritesColumnIndex = CursorUtil.getColumnIndex(cursor, "addedToFavourites");
            int addedToHistoryColumnIndex = CursorUtil.getColumnIndex(cursor, "addedToHistory");
            int statusColumnIndex = CursorUtil.getColumnIndex(cursor, "status");

            // Sized by the row count so the list need not grow; an empty table gives an empty
            // list, not null.
            List<PhoneEntity> result = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                String number = cursor.isNull(numberColumnIndex) ? null : cursor.getString(numberColumnIndex);
                String flagUrl = cursor.isNull(flagUrlColumnIndex) ? null : cursor.getString(flagUrlColumnIndex);
                String detailsUrl = cursor.isNull(detailsUrlColumnIndex) ? null : cursor.getString(detailsUrlColumnIndex);
                // Columns stored as 0 or 1 become booleans. The status text must be a value
                // parseStatus knows, or the whole emission fails with an exception.
                boolean addedToFavourites = cursor.getInt(addedToFavouritesColumnIndex) != 0;
                boolean addedToHistory = cursor.getInt(addedToHistoryColumnIndex) != 0;
                PhoneStatus status = FavouritesDaoImpl.parseStatus(cursor.getString(statusColumnIndex));
                PhoneEntity item = new PhoneEntity(number, flagUrl, detailsUrl, addedToFavourites, addedToHistory, status);
                result.add(item);
            }
            return result;
        } finally {
            cursor.close();
        }
    }
}
