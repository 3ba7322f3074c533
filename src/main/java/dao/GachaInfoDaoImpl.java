/*
 * Implements GachaInfoDao on top of a RoomDatabase. The suspend writes hand their work to
 * CoroutinesRoom.execute, and each write runs inside its own database transaction. The blocking
 * delete runs on the caller's thread. The two queries return LiveData that the invalidation
 * tracker refills whenever gacha_info changes. Insert and delete statements are built once in the
 * constructor and reused for every call. Rows map to GachaInfo with gacha_like stored as an
 * integer 1 or 0.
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

import cc.topop.sellevan.data.db.entity.GachaInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

@SuppressWarnings({"unchecked", "deprecation"})
public final class GachaInfoDaoImpl implements GachaInfoDao {
    // The database every statement and transaction here runs on; the constructor receives it and
    // it is never replaced.
    public final RoomDatabase __db;

    // Compiles the INSERT OR REPLACE once and binds each GachaInfo into it, serving both insert
    // and insertAll.
    public final EntityInsertionAdapter<GachaInfo> __insertionAdapterOfGachaInfo;

    // Shared statements hand out one compiled statement when it is free; every acquire below is
    // paired with a release in a finally block.
    public final SharedSQLiteStatement __preparedStmtOfDeleteAll;

    public final SharedSQLiteStatement __preparedStmtOfDeleteByGachaId;

    public GachaInfoDaoImpl(@NonNull final RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfGachaInfo = new EntityInsertionAdapter<GachaInfo>(__db) {
            @Override
            @NonNull
            public String createQuery() {
                // OR REPLACE carries out the REPLACE conflict strategy, so a row whose key
                // collides is overwritten instead of making the insert fail.
                return "INSERT OR REPLACE INTO `gacha_info` (`gacha_id`,`gacha_like`,`gacha_like_count`) VALUES (?,?,?)";
            }

            @Override
            public void bind(@NonNull final SupportSQLiteStatement stmt, @NonNull final GachaInfo value) {
                // A null id is bound as SQL NULL rather than through bindString.
                if (value.getGacha_id() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getGacha_id());
                }
                // SQLite has no boolean column, so true is stored as 1 and false as 0; the reads
                // below treat any nonzero value as true.
                final int _tmp = value.getGacha_like() ? 1 : 0;
                stmt.bindLong(2, _tmp);
                stmt.bindLong(3, value.getGacha_like_count());
            }
        };
        this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
            @Override
            @NonNull
            public String createQuery() {
                final String _query = "DELETE FROM gacha_info";
                return _query;
            }
        };
        this.__preparedStmtOfDeleteByGachaId = new SharedSQLiteStatement(__db) {
            @Override
            @NonNull
            public String createQuery() {
                final String _query = "DELETE FROM gacha_info WHERE gacha_id = ?";
                return _query;
            }
        };
    }

    @Override
    public Object insert(final GachaInfo gachaInfo, final Continuation<? super Unit> $completion) {
        // The true flag asks CoroutinesRoom to run the callable as a transaction on Room's own
        // executor instead of the caller's thread; the Continuation receives Unit or the
        // exception.
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            @NonNull
            public Unit call() throws Exception {
                __db.beginTransaction();
                try {
                    __insertionAdapterOfGachaInfo.insert(gachaInfo);
                    // Marking success before endTransaction commits the insert; if insert throws,
                    // this line is skipped and endTransaction rolls the insert back.
                    __db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    __db.endTransaction();
                }
            }
        }, $completion);
    }

    @Override
    public Object insertAll(final List<GachaInfo> gachaInfos,
            final Continuation<? super Unit> $completion) {
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            @NonNull
            public Unit call() throws Exception {
                __db.beginTransaction();
                try {
                    // The whole list goes in under one transaction, so a failure partway through
                    // rolls back the rows already inserted from this list; an empty list commits
                    // nothing.
                    __insertionAdapterOfGachaInfo.insert(gachaInfos);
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
                // The statement is acquired outside the transaction, and the outer finally
                // releases it even when the delete or the commit throws.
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
    public void deleteByGachaId(final String circleid) {
        // Throws if the calling thread is inside a suspending Room transaction, because this
        // blocking call would run outside it.
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByGachaId.acquire();
        int _argIndex = 1;
        // Binding NULL makes the query gacha_id = NULL, which SQL never treats as true, so a null
        // id deletes no rows.
        if (circleid == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, circleid);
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
            __preparedStmtOfDeleteByGachaId.release(_stmt);
        }
    }

    @Override
    public LiveData<GachaInfo> findLiveByGachaId(final String circleid) {
        final String _sql = "SELECT * FROM gacha_info WHERE gacha_id = ?";
        // The id is bound once here, and every later re-query of the LiveData reuses this binding.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        if (circleid == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, circleid);
        }
        // The table name array tells the tracker to re-run call() after any write to gacha_info
        // while the LiveData is observed; false means the read runs outside a transaction.
        return __db.getInvalidationTracker().createLiveData(new String[]{"gacha_info"}, false, new Callable<GachaInfo>() {
            @Override
            @Nullable
            public GachaInfo call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    // Columns are located by name; a missing column throws instead of reading the
                    // wrong index.
                    final int _cursorIndexOfGachaId = CursorUtil.getColumnIndexOrThrow(_cursor, "gacha_id");
                    final int _cursorIndexOfGachaLike = CursorUtil.getColumnIndexOrThrow(_cursor, "gacha_like");
                    final int _cursorIndexOfGachaLikeCount = CursorUtil.getColumnIndexOrThrow(_cursor, "gacha_like_count");
                    final GachaInfo _result;
                    // Only the first row is read, and an empty result gives null, which the
                    // LiveData emits as its value.
                    if(_cursor.moveToFirst()) {
                        final String _tmpGacha_id;
                        if (_cursor.isNull(_cursorIndexOfGachaId)) {
                            _tmpGacha_id = null;
                        } else {
                            _tmpGacha_id = _cursor.getString(_cursorIndexOfGachaId);
                        }
                        final boolean _tmpGacha_like;
                        final int _tmp;
                        _tmp = _cursor.getInt(_cursorIndexOfGachaLike);
                        _tmpGacha_like = _tmp != 0;
                        final int _tmpGacha_like_count;
                        _tmpGacha_like_count = _cursor.getInt(_cursorIndexOfGachaLikeCount);
                        _result = new GachaInfo(_tmpGacha_id,_tmpGacha_like,_tmpGacha_like_count);
                    } else {
                        _result = null;
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            // The query object is released only when this callable is garbage-collected, since
            // every re-query needs it for as long as the LiveData lives.
            @Override
            public void finalize() {
                _statement.release();
            }
        });
    }

    @Override
    public LiveData<List<GachaInfo>> findAllLive() {
        final String _sql = "SELECT * FROM gacha_info";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        return __db.getInvalidationTracker().createLiveData(new String[]{"gacha_info"}, false, new Callable<List<GachaInfo>>() {
            @Override
            @Nullable
            public List<GachaInfo> call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    final int _cursorIndexOfGachaId = CursorUtil.getColumnIndexOrThrow(_cursor, "gacha_id");
                    final int _cursorIndexOfGachaLike = CursorUtil.getColumnIndexOrThrow(_cursor, "gacha_like");
                    final int _cursorIndexOfGachaLikeCount = CursorUtil.getColumnIndexOrThrow(_cursor, "gacha_like_count");
                    // The list is presized to the row count; an empty table yields an empty list,
                    // never null.
                    final List<GachaInfo> _result = new ArrayList<GachaInfo>(_cursor.getCount());
                    while(_cursor.moveToNext()) {
                        final GachaInfo _item;
                        final String _tmpGacha_id;
                        if (_cursor.isNull(_cursorIndexOfGachaId)) {
                            _tmpGacha_id = null;
                        } else {
                            _tmpGacha_id = _cursor.getString(_cursorIndexOfGachaId);
                        }
                        final boolean _tmpGacha_like;
                        final int _tmp;
                        _tmp = _cursor.getInt(_cursorIndexOfGachaLike);
                        _tmpGacha_like = _tmp != 0;
                        final int _tmpGacha_like_count;
                        _tmpGacha_like_count = _cursor.getInt(_cursorIndexOfGachaLikeCount);
                        _item = new GachaInfo(_tmpGacha_id,_tmpGacha_like,_tmpGacha_like_count);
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

    // Returns an empty list because every column here is a plain String or integer, so no type
    // converter is needed.
    @NonNull
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
