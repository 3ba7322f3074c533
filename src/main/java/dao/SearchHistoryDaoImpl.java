/*
 * Implements SearchHistoryDao on a RoomDatabase. The writes each run as one transaction through
 * CoroutinesRoom.execute and reuse statements compiled in the constructor. getAll reads once and
 * frees its query. getAllLive keeps its query and re-runs it whenever search_history changes. Both
 * reads turn rows into SearchHistory through readAll.
 */
package dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import cc.topop.sellevan.data.db.entity.SearchHistory;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

@SuppressWarnings({"unchecked", "deprecation"})
public final class SearchHistoryDaoImpl implements SearchHistoryDao {
    public final RoomDatabase __db;

    public final EntityInsertionAdapter<SearchHistory> __insertionAdapterOfSearchHistory;

    public final SharedSQLiteStatement __preparedStmtOfDeleteByKeyword;

    public final SharedSQLiteStatement __preparedStmtOfDeleteAll;

    public SearchHistoryDaoImpl(@NonNull final RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfSearchHistory = new EntityInsertionAdapter<SearchHistory>(__db) {
            @Override
            @NonNull
            public String createQuery() {
                // nullif turns a bound id of 0 into NULL, so an unsaved SearchHistory with id 0
                // gets its id from the database. Any other id, e.g. 7, goes in as given, and OR
                // REPLACE overwrites a row that clashes with it.
                return "INSERT OR REPLACE INTO `search_history` (`keyword`,`id`) VALUES (?,nullif(?, 0))";
            }

            @Override
            public void bind(@NonNull final SupportSQLiteStatement stmt, @NonNull final SearchHistory value) {
                if (value.getKeyword() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getKeyword());
                }
                // The id is bound as a long; the nullif in the query, not this line, handles the 0
                // case.
                stmt.bindLong(2, value.getId());
            }
        };
        this.__preparedStmtOfDeleteByKeyword = new SharedSQLiteStatement(__db) {
            @Override
            @NonNull
            public String createQuery() {
                final String _query = "DELETE FROM search_history WHERE keyword = ?";
                return _query;
            }
        };
        this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
            @Override
            @NonNull
            public String createQuery() {
                final String _query = "DELETE FROM search_history";
                return _query;
            }
        };
    }

    @Override
    public Object insert(final SearchHistory history, final Continuation<? super Unit> $completion) {
        // Runs the insert on Room's transaction executor and commits it only if insert returns
        // normally.
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            @NonNull
            public Unit call() throws Exception {
                __db.beginTransaction();
                try {
                    __insertionAdapterOfSearchHistory.insert(history);
                    __db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    __db.endTransaction();
                }
            }
        }, $completion);
    }

    @Override
    public Object deleteByKeyword(final String keyword, final Continuation<? super Unit> $completion) {
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            @NonNull
            public Unit call() throws Exception {
                // The keyword is bound before the transaction starts; the outer finally returns
                // the shared statement even if the delete fails.
                final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByKeyword.acquire();
                int _argIndex = 1;
                if (keyword == null) {
                    _stmt.bindNull(_argIndex);
                } else {
                    _stmt.bindString(_argIndex, keyword);
                }
                try {
                    __db.beginTransaction();
                    try {
                        // Every row with this exact keyword is deleted, whether there are none,
                        // one or several.
                        _stmt.executeUpdateDelete();
                        __db.setTransactionSuccessful();
                        return Unit.INSTANCE;
                    } finally {
                        __db.endTransaction();
                    }
                } finally {
                    __preparedStmtOfDeleteByKeyword.release(_stmt);
                }
            }
        }, $completion);
    }

    @Override
    public Object deleteAll(final Continuation<? super Unit> $completion) {
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            @NonNull
            public Unit call() throws Exception {
                final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
                try {
                    __db.beginTransaction();
                    try {
                        _stmt.executeUpdateDelete();
                        __db.setTransactionSuccessful();
                        return Unit.INSTANCE;
                    } finally {
                        __db.endTransaction();
                    }
                } finally {
                    __preparedStmtOfDeleteAll.release(_stmt);
                }
            }
        }, $completion);
    }

    @Override
    public Object getAll(final Continuation<? super List<SearchHistory>> $completion) {
        final String _sql = "SELECT * FROM search_history ORDER BY id DESC";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        // Lets the query be cancelled along with the calling coroutine instead of running to the
        // end.
        final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
        // false: a plain read needs no transaction.
        return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<SearchHistory>>() {
            @Override
            @NonNull
            public List<SearchHistory> call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    return readAll(_cursor);
                } finally {
                    _cursor.close();
                    // The query object is released right after this single read, unlike in
                    // getAllLive, which keeps it for re-queries.
                    _statement.release();
                }
            }
        }, $completion);
    }

    @Override
    public LiveData<List<SearchHistory>> getAllLive() {
        final String _sql = "SELECT * FROM search_history ORDER BY id DESC";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        // The LiveData re-runs call() after each write to search_history while it is observed, so
        // a new insert or delete reaches observers as a fresh list.
        return __db.getInvalidationTracker().createLiveData(new String[]{"search_history"}, false, new Callable<List<SearchHistory>>() {
            @Override
            @Nullable
            public List<SearchHistory> call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    return readAll(_cursor);
                } finally {
                    _cursor.close();
                }
            }

            // Releases the kept query only when this callable is collected, because each re-query
            // reuses it.
            @Override
            public void finalize() {
                _statement.release();
            }
        });
    }

    // Shared row mapper for getAll and getAllLive; it keeps the cursor's order, so ids 3, 2 and 1
    // come back in that order.
    private static List<SearchHistory> readAll(final Cursor _cursor) {
        final int _cursorIndexOfKeyword = CursorUtil.getColumnIndexOrThrow(_cursor, "keyword");
        final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
        final List<SearchHistory> _result = new ArrayList<SearchHistory>(_cursor.getCount());
        while(_cursor.moveToNext()) {
            final String _tmpKeyword;
            if (_cursor.isNull(_cursorIndexOfKeyword)) {
                _tmpKeyword = null;
            } else {
                _tmpKeyword = _cursor.getString(_cursorIndexOfKeyword);
            }
            // The constructor takes only the keyword, so the id is copied in afterwards through
            // its setter.
            final SearchHistory _item = new SearchHistory(_tmpKeyword);
            _item.setId(_cursor.getLong(_cursorIndexOfId));
            _result.add(_item);
        }
        return _result;
    }

    // Returns an empty list because the keyword and id columns need no type converters.
    @NonNull
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
