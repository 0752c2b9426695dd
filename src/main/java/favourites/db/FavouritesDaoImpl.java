/*
 * Implements favourites data access on a Room database by turning each DAO call into SQL on the
 * Favourites table. Writes use prepared statements held in fields, the insert adapter for rows and
 * shared statements for updates and deletes; each statement is acquired, bound, run inside a
 * transaction and released. Reads build a one-off query, map cursor columns by name to
 * PhoneEntity, and convert status text through parseStatus, which must stay the inverse of the
 * insert adapter's enum-to-text switch. Writes and single reads assert they are off the main
 * thread, while observeAll hands a callable to Room so the list re-emits when Favourites changes.
 */
package favourites.db;

import android.database.Cursor;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import entity.PhoneEntity;

import java.util.List;

import kotlinx.coroutines.flow.Flow;

import app.phones.PhoneStatus;

import androidx.sqlite.db.SupportSQLiteStatement;

import androidx.room.RoomDatabase;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomSQLiteQuery;

public final class FavouritesDaoImpl implements FavouritesDao {
    /**
     * Shared by every method and read by FavouritesListCallable to run the observed query.
     */
    public final RoomDatabase database;
    /**
     * Binds a PhoneEntity to the six INSERT parameters in column order and executes the insert.
     */
    public final EntityInsertionAdapter<PhoneEntity> insertAdapter;
    /**
     * Each shared statement is compiled from its query and reused between calls through acquire
     * and release, so every method must release what it acquires.
     */
    public final UpdateStatusQuery updateStatusQuery;
    public final RemoveFromFavouritesQuery removeFromFavouritesQuery;
    public final DeleteByNumberQuery deleteByNumberQuery;
    public final ClearHistoryQuery clearHistoryQuery;

    public FavouritesDaoImpl(RoomDatabase database) {
        this.database = database;
        this.insertAdapter = new EntityInsertionAdapter<PhoneEntity>(database) {

            @Override
            public String createQuery() {
                // OR REPLACE means a row that conflicts on a unique or primary key is deleted and
                // the new one inserted, so re-inserting an existing key overwrites every column
                // instead of failing.
                return "INSERT OR REPLACE INTO `Favourites` (`number`,`flagUrl`,`detailsUrl`,`addedToFavourites`,`addedToHistory`,`status`) VALUES (?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, PhoneEntity value) {
                // Nullable strings need an explicit bindNull; positions 1 to 3 follow the column
                // list number, flagUrl, detailsUrl.
                if (value.number == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, value.number);
                }
                if (value.flagUrl == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, value.flagUrl);
                }
                if (value.detailsUrl == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, value.detailsUrl);
                }
                // Booleans are stored as 1 or 0, and the readers turn them back with != 0.
                statement.bindLong(4, value.addedToFavourites ? 1 : 0);
                statement.bindLong(5, value.addedToHistory ? 1 : 0);
                PhoneStatus status = value.status;
                String tmp;
                // Stores the enum as its name text, and these strings must match the cases in
                // parseStatus or stored rows cannot be read back. A null status makes this switch
                // throw NullPointerException.
                switch (status) {
                    case None:
                        tmp = "None";
                        break;
                    case WasUsed:
                        tmp = "WasUsed";
                        break;
                    case NotWorking:
                        tmp = "NotWorking";
                        break;
                    default:
                        throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + status);
                }
                statement.bindString(6, tmp);
            }
        }
        ;
        this.updateStatusQuery = new UpdateStatusQuery(database);
        this.removeFromFavouritesQuery = new RemoveFromFavouritesQuery(database);
        this.deleteByNumberQuery = new DeleteByNumberQuery(database);
        new DeleteAllQuery(database);
        this.clearHistoryQuery = new ClearHistoryQuery(database);
    }

    @Override
    public long insert(PhoneEntity phoneEntity) {
        // Throws when called on the main thread unless the database was built to allow main-thread
        // queries.
        this.database.assertNotMainThread();
        this.database.assertNotSuspendingTransaction();
        this.database.assertNotSuspendingTransaction();
        // Begins the transaction and brings the invalidation tracker's triggers up to date, so observers
        // of Favourites see this change.
        this.database.beginTransaction();
        try {
            // Returns the SQLite row id of the inserted row.
            final long _result = this.insertAdapter.insertAndReturnId(phoneEntity);
            // Without this mark, endTransaction rolls the insert back; an exception skips it, so a
            // failed insert leaves nothing behind.
            this.database.setTransactionSuccessful();
            return _result;
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public int updateStatus(String number, String status) {
        this.database.assertNotMainThread();
        final SupportSQLiteStatement _stmt = this.updateStatusQuery.acquire();
        // The bind order follows the SQL, with status as parameter 1 and number as 2. A null
        // number binds NULL, and number = NULL is never true in SQL, so no row changes and 0 is
        // returned.
        if (status == null) {
            _stmt.bindNull(1);
        } else {
            _stmt.bindString(1, status);
        }
        if (number == null) {
            _stmt.bindNull(2);
        } else {
            _stmt.bindString(2, number);
        }
        try {
            this.database.assertNotSuspendingTransaction();
            this.database.assertNotSuspendingTransaction();
            this.database.beginTransaction();
            try {
                final int _result = _stmt.executeUpdateDelete();
                this.database.setTransactionSuccessful();
                return _result;
            } finally {
                this.database.endTransaction();
            }
        } finally {
            // Released in an outer finally so the shared statement is returned even when the
            // transaction throws.
            this.updateStatusQuery.release(_stmt);
        }
    }

    @Override
    public int removeFromFavourites(String number) {
        this.database.assertNotMainThread();
        final SupportSQLiteStatement _stmt = this.removeFromFavouritesQuery.acquire();
        // Parameter 1 is the new addedToFavourites value, which is always 0 here.
        _stmt.bindLong(1, 0);
        if (number == null) {
            _stmt.bindNull(2);
        } else {
            _stmt.bindString(2, number);
        }
        try {
            this.database.assertNotSuspendingTransaction();
            this.database.assertNotSuspendingTransaction();
            this.database.beginTransaction();
            try {
                final int _result = _stmt.executeUpdateDelete();
                this.database.setTransactionSuccessful();
                return _result;
            } finally {
                this.database.endTransaction();
            }
        } finally {
            this.removeFromFavouritesQuery.release(_stmt);
        }
    }

    @Override
    public int deleteByNumber(String number) {
        this.database.assertNotMainThread();
        final SupportSQLiteStatement _stmt = this.deleteByNumberQuery.acquire();
        if (number == null) {
            _stmt.bindNull(1);
        } else {
            _stmt.bindString(1, number);
        }
        try {
            this.database.assertNotSuspendingTransaction();
            this.database.assertNotSuspendingTransaction();
            this.database.beginTransaction();
            try {
                final int _result = _stmt.executeUpdateDelete();
                this.database.setTransactionSuccessful();
                return _result;
            } finally {
                this.database.endTransaction();
            }
        } finally {
            this.deleteByNumberQuery.release(_stmt);
        }
    }

    @Override
    public int clearHistory() {
        this.database.assertNotMainThread();
        final SupportSQLiteStatement _stmt = this.clearHistoryQuery.acquire();
        try {
            this.database.assertNotSuspendingTransaction();
            this.database.assertNotSuspendingTransaction();
            this.database.beginTransaction();
            try {
                final int _result = _stmt.executeUpdateDelete();
                this.database.setTransactionSuccessful();
                return _result;
            } finally {
                this.database.endTransaction();
            }
        } finally {
            this.clearHistoryQuery.release(_stmt);
        }
    }

    @Override
    public Flow<List<PhoneEntity>> observeAll() {
        // Takes zero arguments, and the statement is not released here because the callable reuses
        // it on every re-query and releases it when finalized.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM Favourites", 0);
        // Room re-runs the callable whenever the Favourites table is invalidated and emits a fresh
        // list; false means the query is not wrapped in a transaction.
        return CoroutinesRoom.createFlow(this.database, false, new String[] {"Favourites"}, new FavouritesListCallable(this, _statement));
    }

    @Override
    public PhoneEntity findByNumber(String number) {
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM Favourites WHERE number = ?", 1);
        if (number == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, number);
        }
        database.assertNotMainThread();
        PhoneEntity _result = null;
        Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
            // Columns are looked up by name, so the mapping does not depend on the column order of
            // SELECT *.
            int _cursorIndexOfNumber = CursorUtil.getColumnIndex(_cursor, "number");
            int _cursorIndexOfFlagUrl = CursorUtil.getColumnIndex(_cursor, "flagUrl");
            int _cursorIndexOfDetailsUrl = CursorUtil.getColumnIndex(_cursor, "detailsUrl");
            int _cursorIndexOfAddedToFavourites = CursorUtil.getColumnIndex(_cursor, "addedToFavourites");
            int _cursorIndexOfAddedToHistory = CursorUtil.getColumnIndex(_cursor, "addedToHistory");
            int _cursorIndexOfStatus = CursorUtil.getColumnIndex(_cursor, "status");

            // Only the first row is read, and an empty cursor leaves _result null.
            if(_cursor.moveToFirst()) {
                String _tmpNumber;
                if(_cursor.isNull(_cursorIndexOfNumber)){
                    _tmpNumber = null;
                } else {
                    _tmpNumber = _cursor.getString(_cursorIndexOfNumber);
                }
                String _tmpFlagUrl;
                _tmpFlagUrl = _cursor.isNull(_cursorIndexOfFlagUrl)?null:_cursor.getString(_cursorIndexOfFlagUrl);
                String _tmpDetailsUrl;
                _tmpDetailsUrl = _cursor.isNull(_cursorIndexOfDetailsUrl)?null:_cursor.getString(_cursorIndexOfDetailsUrl);
                final boolean _tmpAddedToFavourites;
                final int _tmp;
                // The column is stored as 0 or 1, and any non-zero value reads as true.
                _tmp = _cursor.getInt(_cursorIndexOfAddedToFavourites);
                _tmpAddedToFavourites = _tmp != 0;
                final boolean _tmpAddedToHistory;
                final int _tmp_1;
                _tmp_1 = _cursor.getInt(_cursorIndexOfAddedToHistory);
                _tmpAddedToHistory = _tmp_1 != 0;
                final PhoneStatus _tmpStatus;
                final String _tmp_2;
                // The status text goes through parseStatus, so an unknown or null stored value
                // throws instead of returning an entity.
                _tmp_2 = _cursor.getString(_cursorIndexOfStatus);
                _tmpStatus = FavouritesDaoImpl.parseStatus(_tmp_2);
                _result = new PhoneEntity(_tmpNumber,_tmpFlagUrl,_tmpDetailsUrl,_tmpAddedToFavourites,_tmpAddedToHistory,_tmpStatus);
            }
            return  _result;
        } finally {
            // Both the cursor and the pooled query are released even when mapping throws.
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public boolean existsByNumber(String number) {
        // EXISTS yields exactly one row holding 1 or 0, which is read from column 0 below; a null
        // number yields 0.
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT EXISTS(SELECT * FROM Favourites WHERE number = ?)", 1);
        if (number == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, number);
        }
        database.assertNotMainThread();
        Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
            // The false fallback covers a cursor with no rows.
            return _cursor.moveToFirst() ? _cursor.getInt(0) != 0 : false;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Inverse of the insert adapter's enum-to-text switch, so "WasUsed" gives PhoneStatus.WasUsed.
     * Matching is exact and case-sensitive: "wasused" throws IllegalArgumentException, and a null
     * argument throws NullPointerException from the string switch.
     */
    public static PhoneStatus parseStatus(String stringStatus) {
        switch (stringStatus) {
            case "None":
                return PhoneStatus.None;
            case "WasUsed":
                return PhoneStatus.WasUsed;
            case "NotWorking":
                return PhoneStatus.NotWorking;
            default:
                throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + stringStatus);
        }
    }
}
