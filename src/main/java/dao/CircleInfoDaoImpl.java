/*
 * Stores and reads CircleInfo objects in the circle_info table through Room: an id, a liked flag,
 * and like and comment counts. insert, insertAll and deleteAll are suspend calls run through
 * Room's coroutine helper inside a transaction, while deleteByCircleId blocks its caller.
 * findLiveByCircleId and findAllLive return LiveData whose query runs again each time circle_info
 * is invalidated. The constructor builds the insertion adapter and both delete statements once on
 * the shared RoomDatabase, and each method reuses them.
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

import cc.topop.sellevan.data.db.entity.CircleInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

@SuppressWarnings({"unchecked", "deprecation"})
public final class CircleInfoDaoImpl implements CircleInfoDao {
    // The single database shared by the adapter, the delete statements and the LiveData queries.
    public final RoomDatabase __db;

    public final EntityInsertionAdapter<CircleInfo> __insertionAdapterOfCircleInfo;

    public final SharedSQLiteStatement __preparedStmtOfDeleteAll;

    public final SharedSQLiteStatement __preparedStmtOfDeleteByCircleId;

    public CircleInfoDaoImpl(@NonNull final RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfCircleInfo = new EntityInsertionAdapter<CircleInfo>(__db) {
            @Override
            @NonNull
            public String createQuery() {
                // With INSERT OR REPLACE, SQLite replaces a row that clashes on a unique
                // constraint instead of failing, so writing a conflicting row again updates its
                // flag and counts.
                return "INSERT OR REPLACE INTO `circle_info` (`circle_id`,`circle_like`,`circle_like_count`,`circle_comment_count`) VALUES (?,?,?,?)";
            }

            @Override
            public void bind(@NonNull final SupportSQLiteStatement stmt,
                    @NonNull final CircleInfo value) {
                // Placeholder order matches the column list: 1 is circle_id, 2 is circle_like, 3
                // is circle_like_count and 4 is circle_comment_count. A null id is stored as SQL
                // NULL.
                if (value.getCircle_id() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getCircle_id());
                }
                // The liked flag is kept as an integer, 1 for true and 0 for false, because SQLite
                // has no boolean type.
                final int _tmp = value.getCircle_like() ? 1 : 0;
                stmt.bindLong(2, _tmp);
                // The counts are ints widened to long by bindLong, so a like count of 42 is bound
                // as 42L and read back with getInt.
                stmt.bindLong(3, value.getCircle_like_count());
                stmt.bindLong(4, value.getCircle_comment_count());
            }
        };
        // This compiled statement is shared between calls. It is acquired per use and must be
        // released afterwards so it can be handed out again.
        this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
            @Override
            @NonNull
            public String createQuery() {
                final String _query = "DELETE FROM circle_info";
                return _query;
            }
        };
        this.__preparedStmtOfDeleteByCircleId = new SharedSQLiteStatement(__db) {
            @Override
            @NonNull
            public String createQuery() {
                final String _query = "DELETE FROM circle_info WHERE circle_id = ?";
                return _query;
            }
        };
    }

    @Override
    public Object insert(final CircleInfo circleInfo, final Continuation<? super Unit> $completion) {
        // Setting inTransaction to true lets Room's coroutine helper run the callable for a
        // suspended caller. The returned Object is the coroutine result, which is Unit on
        // completion.
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            @NonNull
            public Unit call() throws Exception {
                // endTransaction in the finally block commits only if setTransactionSuccessful was
                // reached. An exception from the insert therefore rolls it back.
                __db.beginTransaction();
                try {
                    __insertionAdapterOfCircleInfo.insert(circleInfo);
                    __db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    __db.endTransaction();
                }
            }
        }, $completion);
    }

    @Override
    public Object insertAll(final List<CircleInfo> circleInfos, final Continuation<? super Unit> $completion) {
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            @NonNull
            public Unit call() throws Exception {
                __db.beginTransaction();
                try {
                    // All elements go in within one transaction: either every row in the list is
                    // written or, on a failure, none is. An empty list writes nothing.
                    __insertionAdapterOfCircleInfo.insert(circleInfos);
                    __db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    __db.endTransaction();
                }
            }
        }, $completion);
    }

    @Override
    public void deleteByCircleId(final String circleid) {
        // Unlike the suspend writers, this runs on the caller's thread. The check throws if the
        // thread carries a suspending transaction's context without being inside that transaction.
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByCircleId.acquire();
        int _argIndex = 1;
        // Binding NULL makes the WHERE clause circle_id = NULL, which SQL never evaluates as true,
        // so a null id deletes nothing.
        if (circleid == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, circleid);
        }
        // The outer finally returns the shared statement after the transaction has ended, whether
        // the delete succeeded or threw.
        try {
            __db.beginTransaction();
            try {
                _stmt.executeUpdateDelete();
                __db.setTransactionSuccessful();
            } finally {
                __db.endTransaction();
            }
        } finally {
            __preparedStmtOfDeleteByCircleId.release(_stmt);
        }
    }

    @Override
    public Object deleteAll(final Continuation<? super Unit> $completion) {
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            @NonNull
            public Unit call() throws Exception {
                // The shared statement is taken before the transaction begins and handed back in
                // the outer finally once the transaction has closed.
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
    public LiveData<CircleInfo> findLiveByCircleId(final String circleid) {
        final String _sql = "SELECT * FROM circle_info WHERE circle_id = ?";
        // This pooled query has one bind slot. Its argument is fixed here for the life of the
        // LiveData, and every re-run uses it.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        if (circleid == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, circleid);
        }
        // Observers get a fresh result each time circle_info is invalidated. The false flag runs
        // the read outside a transaction.
        return __db.getInvalidationTracker().createLiveData(new String[]{"circle_info"}, false, new Callable<CircleInfo>() {
            @Override
            @Nullable
            public CircleInfo call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    // Column positions come from the cursor by name on each run, and
                    // getColumnIndexOrThrow throws when a name is missing from the result.
                    final int _cursorIndexOfCircleId = CursorUtil.getColumnIndexOrThrow(_cursor, "circle_id");
                    final int _cursorIndexOfCircleLike = CursorUtil.getColumnIndexOrThrow(_cursor, "circle_like");
                    final int _cursorIndexOfCircleLikeCount = CursorUtil.getColumnIndexOrThrow(_cursor, "circle_like_count");
                    final int _cursorIndexOfCircleCommentCount = CursorUtil.getColumnIndexOrThrow(_cursor, "circle_comment_count");
                    final CircleInfo _result;
                    // Only the first row of the result is used. When no row matches, the LiveData
                    // value is null.
                    if(_cursor.moveToFirst()) {
                        final String _tmpCircle_id;
                        if (_cursor.isNull(_cursorIndexOfCircleId)) {
                            _tmpCircle_id = null;
                        } else {
                            _tmpCircle_id = _cursor.getString(_cursorIndexOfCircleId);
                        }
                        final boolean _tmpCircle_like;
                        final int _tmp;
                        _tmp = _cursor.getInt(_cursorIndexOfCircleLike);
                        // An int of 0 maps to false and any nonzero value maps to true, so a
                        // stored 1 means liked.
                        _tmpCircle_like = _tmp != 0;
                        final int _tmpCircle_like_count;
                        // Counts are copied unchanged as ints, so a stored 7 becomes a comment or
                        // like count of 7.
                        _tmpCircle_like_count = _cursor.getInt(_cursorIndexOfCircleLikeCount);
                        final int _tmpCircle_comment_count;
                        _tmpCircle_comment_count = _cursor.getInt(_cursorIndexOfCircleCommentCount);
                        _result = new CircleInfo(_tmpCircle_id,_tmpCircle_like,_tmpCircle_like_count,_tmpCircle_comment_count);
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
                // The pooled query must stay bound across every run of call, so it is released
                // only when the callable is finalized.
                _statement.release();
            }
        });
    }

    @Override
    public LiveData<List<CircleInfo>> findAllLive() {
        final String _sql = "SELECT * FROM circle_info";
        // There is no WHERE clause, so the query is acquired with zero argument slots.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        return __db.getInvalidationTracker().createLiveData(new String[]{"circle_info"}, false, new Callable<List<CircleInfo>>() {
            @Override
            @Nullable
            public List<CircleInfo> call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    final int _cursorIndexOfCircleId = CursorUtil.getColumnIndexOrThrow(_cursor, "circle_id");
                    final int _cursorIndexOfCircleLike = CursorUtil.getColumnIndexOrThrow(_cursor, "circle_like");
                    final int _cursorIndexOfCircleLikeCount = CursorUtil.getColumnIndexOrThrow(_cursor, "circle_like_count");
                    final int _cursorIndexOfCircleCommentCount = CursorUtil.getColumnIndexOrThrow(_cursor, "circle_comment_count");
                    // The list is presized to the cursor's row count. An empty table yields an
                    // empty list rather than null.
                    final List<CircleInfo> _result = new ArrayList<CircleInfo>(_cursor.getCount());
                    // One CircleInfo is built per row, in whatever order SQLite returns them,
                    // because the query has no ORDER BY.
                    while(_cursor.moveToNext()) {
                        final CircleInfo _item;
                        final String _tmpCircle_id;
                        if (_cursor.isNull(_cursorIndexOfCircleId)) {
                            _tmpCircle_id = null;
                        } else {
                            _tmpCircle_id = _cursor.getString(_cursorIndexOfCircleId);
                        }
                        final boolean _tmpCircle_like;
                        final int _tmp;
                        _tmp = _cursor.getInt(_cursorIndexOfCircleLike);
                        _tmpCircle_like = _tmp != 0;
                        final int _tmpCircle_like_count;
                        _tmpCircle_like_count = _cursor.getInt(_cursorIndexOfCircleLikeCount);
                        final int _tmpCircle_comment_count;
                        _tmpCircle_comment_count = _cursor.getInt(_cursorIndexOfCircleCommentCount);
                        _item = new CircleInfo(_tmpCircle_id,_tmpCircle_like,_tmpCircle_like_count,_tmpCircle_comment_count);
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
        // The entity uses only String, boolean and int columns, so the list of required type
        // converters is empty.
        return Collections.emptyList();
    }
}
