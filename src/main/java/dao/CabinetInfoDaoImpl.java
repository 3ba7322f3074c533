/*
 * Maps CabinetInfo objects to rows of the cabinet_info table and back, using Room. Writes (insert,
 * insertAll, deleteAll) are suspend calls that run through Room's coroutine helper.
 * deleteByCabinetId blocks the calling thread. The two finders return LiveData that re-run their
 * query whenever cabinet_info changes. Each method shares the one RoomDatabase passed to the
 * constructor, along with the insertion adapter and the reusable delete statements built on it.
 */
package dao;

import android.database.Cursor;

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

import cc.topop.sellevan.data.db.entity.CabinetInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

@SuppressWarnings({"unchecked", "deprecation"})
public final class CabinetInfoDaoImpl implements CabinetInfoDao {
    // Every statement, adapter and LiveData query in this class is built on this database, so they
    // all run against the same store.
    public final RoomDatabase __db;

    public final EntityInsertionAdapter<CabinetInfo> __insertionAdapterOfCabinetInfo;

    public final SharedSQLiteStatement __preparedStmtOfDeleteAll;

    public final SharedSQLiteStatement __preparedStmtOfDeleteByCabinetId;

    public CabinetInfoDaoImpl(@NonNull final RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfCabinetInfo = new EntityInsertionAdapter<CabinetInfo>(__db) {
            @Override
            @NonNull
            public String createQuery() {
                // INSERT OR REPLACE makes SQLite overwrite a row that conflicts on a unique
                // constraint instead of raising an error, so repeating insert for a conflicting
                // row replaces its columns.
                return "INSERT OR REPLACE INTO `cabinet_info` (`cabinet_id`,`is_protect`,`is_selling`) VALUES (?,?,?)";
            }

            @Override
            public void bind(@NonNull final SupportSQLiteStatement stmt, @NonNull final CabinetInfo value) {
                // Placeholder positions follow the column list in the query: 1 is cabinet_id, 2 is
                // is_protect and 3 is is_selling. A null id is bound as SQL NULL instead of being
                // passed to bindString.
                if (value.getCabinet_id() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getCabinet_id());
                }
                // SQLite has no boolean column type, so each flag is stored as 1 for true and 0
                // for false.
                final int _tmp = value.is_protect() ? 1 : 0;
                stmt.bindLong(2, _tmp);
                final int _tmp_1 = value.is_selling() ? 1 : 0;
                stmt.bindLong(3, _tmp_1);
            }
        };
        // One compiled statement is reused across calls. Each acquire must be paired with a
        // release so the next caller can use it again.
        this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
            @Override
            @NonNull
            public String createQuery() {
                final String _query = "DELETE FROM cabinet_info";
                return _query;
            }
        };
        this.__preparedStmtOfDeleteByCabinetId = new SharedSQLiteStatement(__db) {
            @Override
            @NonNull
            public String createQuery() {
                final String _query = "DELETE FROM cabinet_info WHERE cabinet_id = ?";
                return _query;
            }
        };
    }

    @Override
    public Object insert(final CabinetInfo cabinetInfo, final Continuation<? super Unit> $completion) {
        // With inTransaction set to true, Room's coroutine helper runs the callable and the caller
        // suspends instead of blocking. The Object returned is the coroutine result, which ends as
        // Unit.
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            @NonNull
            public Unit call() throws Exception {
                // If the insert throws, setTransactionSuccessful is skipped and endTransaction in
                // the finally block rolls the write back.
                __db.beginTransaction();
                try {
                    __insertionAdapterOfCabinetInfo.insert(cabinetInfo);
                    __db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    __db.endTransaction();
                }
            }
        }, $completion);
    }

    @Override
    public Object insertAll(final List<CabinetInfo> cabinetInfos,
            final Continuation<? super Unit> $completion) {
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            @NonNull
            public Unit call() throws Exception {
                __db.beginTransaction();
                try {
                    // The whole list is written in one transaction, so a failure on any element
                    // also undoes the elements already inserted. An empty list commits without
                    // touching any rows.
                    __insertionAdapterOfCabinetInfo.insert(cabinetInfos);
                    __db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    __db.endTransaction();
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
                // The statement is acquired before the transaction opens and released in the outer
                // finally, after endTransaction, so it is returned even when the delete throws.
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
    public void deleteByCabinetId(final String cabinetid) {
        // This method is blocking, not suspend. The check throws when the thread carries a context
        // inherited from a suspending transaction but is not inside that transaction, where this
        // write would escape it.
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByCabinetId.acquire();
        int _argIndex = 1;
        // A null id binds NULL, and cabinet_id = NULL is never true in SQL, so
        // deleteByCabinetId(null) removes no rows, not even rows whose id is null.
        if (cabinetid == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, cabinetid);
        }
        try {
            __db.beginTransaction();
            try {
                _stmt.executeUpdateDelete();
                __db.setTransactionSuccessful();
            } finally {
                __db.endTransaction();
            }
        } finally {
            __preparedStmtOfDeleteByCabinetId.release(_stmt);
        }
    }

    @Override
    public LiveData<CabinetInfo> findLiveByCabinetId(final String cabinetid) {
        final String _sql = "SELECT * FROM cabinet_info WHERE cabinet_id = ?";
        // The query is taken from Room's pool with one argument slot. It is bound once here and
        // reused by every re-run of the callable below.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        if (cabinetid == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, cabinetid);
        }
        // The LiveData re-runs call whenever cabinet_info is marked changed while it has
        // observers. Passing false means the read is not wrapped in a transaction.
        return __db.getInvalidationTracker().createLiveData(new String[]{"cabinet_info"}, false, new Callable<CabinetInfo>() {
            @Override
            @Nullable
            public CabinetInfo call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    // Column positions are looked up by name on each run, and
                    // getColumnIndexOrThrow throws if a column is absent from the result.
                    final int _cursorIndexOfCabinetId = CursorUtil.getColumnIndexOrThrow(_cursor, "cabinet_id");
                    final int _cursorIndexOfIsProtect = CursorUtil.getColumnIndexOrThrow(_cursor, "is_protect");
                    final int _cursorIndexOfIsSelling = CursorUtil.getColumnIndexOrThrow(_cursor, "is_selling");
                    final CabinetInfo _result;
                    // Only the first matching row is mapped. No match yields a null value rather
                    // than an exception.
                    if(_cursor.moveToFirst()) {
                        final String _tmpCabinet_id;
                        if (_cursor.isNull(_cursorIndexOfCabinetId)) {
                            _tmpCabinet_id = null;
                        } else {
                            _tmpCabinet_id = _cursor.getString(_cursorIndexOfCabinetId);
                        }
                        final boolean _tmpIs_protect;
                        final int _tmp;
                        _tmp = _cursor.getInt(_cursorIndexOfIsProtect);
                        // A stored 0 gives false, and 1 or any other nonzero integer gives true.
                        _tmpIs_protect = _tmp != 0;
                        final boolean _tmpIs_selling;
                        final int _tmp_1;
                        _tmp_1 = _cursor.getInt(_cursorIndexOfIsSelling);
                        _tmpIs_selling = _tmp_1 != 0;
                        _result = new CabinetInfo(_tmpCabinet_id,_tmpIs_protect,_tmpIs_selling);
                    } else {
                        _result = null;
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            @Override
            public void finalize() {
                // The pooled query is released only when the callable is finalized, because every
                // run of call needs the bound arguments.
                _statement.release();
            }
        });
    }

    @Override
    public LiveData<List<CabinetInfo>> findAllLive() {
        final String _sql = "SELECT * FROM cabinet_info";
        // This query takes no arguments, so zero bind slots are requested.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        return __db.getInvalidationTracker().createLiveData(new String[]{"cabinet_info"}, false, new Callable<List<CabinetInfo>>() {
            @Override
            @Nullable
            public List<CabinetInfo> call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    final int _cursorIndexOfCabinetId = CursorUtil.getColumnIndexOrThrow(_cursor, "cabinet_id");
                    final int _cursorIndexOfIsProtect = CursorUtil.getColumnIndexOrThrow(_cursor, "is_protect");
                    final int _cursorIndexOfIsSelling = CursorUtil.getColumnIndexOrThrow(_cursor, "is_selling");
                    // The list is presized to the row count. An empty table gives an empty list,
                    // never null.
                    final List<CabinetInfo> _result = new ArrayList<CabinetInfo>(_cursor.getCount());
                    while(_cursor.moveToNext()) {
                        final CabinetInfo _item;
                        final String _tmpCabinet_id;
                        if (_cursor.isNull(_cursorIndexOfCabinetId)) {
                            _tmpCabinet_id = null;
                        } else {
                            _tmpCabinet_id = _cursor.getString(_cursorIndexOfCabinetId);
                        }
                        final boolean _tmpIs_protect;
                        final int _tmp;
                        _tmp = _cursor.getInt(_cursorIndexOfIsProtect);
                        _tmpIs_protect = _tmp != 0;
                        final boolean _tmpIs_selling;
                        final int _tmp_1;
                        _tmp_1 = _cursor.getInt(_cursorIndexOfIsSelling);
                        _tmpIs_selling = _tmp_1 != 0;
                        _item = new CabinetInfo(_tmpCabinet_id,_tmpIs_protect,_tmpIs_selling);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            @Override
            public void finalize() {
                _statement.release();
            }
        });
    }

    @NonNull
    public static List<Class<?>> getRequiredConverters() {
        // No type converters are needed, because every column maps directly to a String or a
        // boolean.
        return Collections.emptyList();
    }
}
