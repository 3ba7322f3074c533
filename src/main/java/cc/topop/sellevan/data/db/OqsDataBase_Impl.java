/*
 * Backs OqsDataBase with four tables, circle_info, gacha_info, cabinet_info and search_history,
 * and one lazily built DAO for each. createOpenHelper gives Room a RoomOpenHelper delegate at
 * schema version 3 that creates, drops and validates those tables, and wraps it in the helper
 * built by the configuration's factory. The table names recur in createAllTables, dropAllTables,
 * onValidateSchema, createInvalidationTracker and clearAllTables, so a table or column change has
 * to be made in each of them. The identity hash passed to RoomOpenHelper has to equal the one
 * createAllTables writes, or Room refuses to open a file it created itself.
 */
package cc.topop.sellevan.data.db;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomMasterTable;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import dao.CabinetInfoDao;
import dao.CabinetInfoDaoImpl;
import dao.CircleInfoDao;
import dao.CircleInfoDaoImpl;
import dao.GachaInfoDao;
import dao.GachaInfoDaoImpl;
import dao.SearchHistoryDao;
import dao.SearchHistoryDaoImpl;

/**
 * Room's implementation of OqsDataBase, in the form room-compiler generates (written out because
 * the build runs no annotation processor). Room.databaseBuilder finds it by its name.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class OqsDataBase_Impl extends OqsDataBase {
    // The four DAO fields are volatile so that a DAO set inside the synchronized block of its
    // getter is seen fully built by threads that read the field without the lock.
    private volatile CircleInfoDao _circleInfoDao;

    private volatile GachaInfoDao _gachaInfoDao;

    private volatile CabinetInfoDao _cabinetInfoDao;

    private volatile SearchHistoryDao _searchHistoryDao;

    @Override
    @NonNull
    protected SupportSQLiteOpenHelper createOpenHelper(@NonNull final DatabaseConfiguration config) {
        // 3 is the schema version: Room upgrades a file at a lower version through the builder's
        // migrations, or through dropAllTables followed by createAllTables when destructive
        // fallback is allowed.
        final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(3) {
            @Override
            public void createAllTables(@NonNull final SupportSQLiteDatabase db) {
                // The column names, types, NOT NULL flags and key positions here must match the
                // TableInfo built for circle_info in onValidateSchema, or validation fails on
                // open.
                db.execSQL("CREATE TABLE IF NOT EXISTS `circle_info` (`circle_id` TEXT NOT NULL, `circle_like` INTEGER NOT NULL, `circle_like_count` INTEGER NOT NULL, `circle_comment_count` INTEGER NOT NULL, PRIMARY KEY(`circle_id`))");
                db.execSQL("CREATE TABLE IF NOT EXISTS `gacha_info` (`gacha_id` TEXT NOT NULL, `gacha_like` INTEGER NOT NULL, `gacha_like_count` INTEGER NOT NULL, PRIMARY KEY(`gacha_id`))");
                db.execSQL("CREATE TABLE IF NOT EXISTS `cabinet_info` (`cabinet_id` TEXT NOT NULL, `is_protect` INTEGER NOT NULL, `is_selling` INTEGER NOT NULL, PRIMARY KEY(`cabinet_id`))");
                // search_history is the only table with an autoincrement key and a nullable
                // column; keyword may be NULL.
                db.execSQL("CREATE TABLE IF NOT EXISTS `search_history` (`keyword` TEXT, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
                db.execSQL(RoomMasterTable.CREATE_QUERY);
                // INSERT OR REPLACE keeps a single row under the fixed id, so running creation
                // again overwrites the stored hash rather than adding a second one.
                db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '6f1c2a0e4b7d9e3a5c8f1b2d4e6a7c90')");
            }

            @Override
            public void dropAllTables(@NonNull final SupportSQLiteDatabase db) {
                // Called when Room falls back to recreating the schema; every row in the four
                // tables is lost, and createAllTables then rebuilds them empty.
                db.execSQL("DROP TABLE IF EXISTS `circle_info`");
                db.execSQL("DROP TABLE IF EXISTS `gacha_info`");
                db.execSQL("DROP TABLE IF EXISTS `cabinet_info`");
                db.execSQL("DROP TABLE IF EXISTS `search_history`");
                // mCallbacks holds the callbacks added on the database builder and may be null
                // when none were added; the local copy reads the field once.
                final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
                if (_callbacks != null) {
                    for (RoomDatabase.Callback _callback : _callbacks) {
                        _callback.onDestructiveMigration(db);
                    }
                }
            }

            @Override
            public void onCreate(@NonNull final SupportSQLiteDatabase db) {
                // Room calls this after createAllTables on a new file, so builder onCreate
                // callbacks see the tables already in place.
                final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
                if (_callbacks != null) {
                    for (RoomDatabase.Callback _callback : _callbacks) {
                        _callback.onCreate(db);
                    }
                }
            }

            @Override
            public void onOpen(@NonNull final SupportSQLiteDatabase db) {
                mDatabase = db;
                // The connection is stored and change tracking is set up before the builder's
                // onOpen callbacks run, so any writes they make reach observers.
                internalInitInvalidationTracker(db);
                final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
                if (_callbacks != null) {
                    for (RoomDatabase.Callback _callback : _callbacks) {
                        _callback.onOpen(db);
                    }
                }
            }

            @Override
            public void onPreMigrate(@NonNull final SupportSQLiteDatabase db) {
                // Runs before migrations and removes Room's FTS sync triggers; this schema
                // declares no FTS tables.
                DBUtil.dropFtsSyncTriggers(db);
            }

            // Nothing to restore after migration, since no FTS triggers or views are declared.
            @Override
            public void onPostMigrate(@NonNull final SupportSQLiteDatabase db) {
            }

            // Checks the tables in a fixed order (circle_info, gacha_info, cabinet_info,
            // search_history) and returns the first mismatch, which stops Room from opening the
            // file, so only one bad table is reported at a time.
            @Override
            @NonNull
            public RoomOpenHelper.ValidationResult onValidateSchema(@NonNull final SupportSQLiteDatabase db) {
                // TableInfo.Column takes name, type affinity, notNull and primary key position (1
                // for the key column, 0 otherwise), then default value and origin; the map
                // capacity equals the column count.
                final HashMap<String, TableInfo.Column> _columnsCircleInfo = new HashMap<String, TableInfo.Column>(4);
                _columnsCircleInfo.put("circle_id", new TableInfo.Column("circle_id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsCircleInfo.put("circle_like", new TableInfo.Column("circle_like", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsCircleInfo.put("circle_like_count", new TableInfo.Column("circle_like_count", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsCircleInfo.put("circle_comment_count", new TableInfo.Column("circle_comment_count", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                // The entity class name only appears in the error message.
                final RoomOpenHelper.ValidationResult _circle = validate(db, "circle_info", "cc.topop.sellevan.data.db.entity.CircleInfo", _columnsCircleInfo);
                if (!_circle.isValid) {
                    return _circle;
                }
                final HashMap<String, TableInfo.Column> _columnsGachaInfo = new HashMap<String, TableInfo.Column>(3);
                _columnsGachaInfo.put("gacha_id", new TableInfo.Column("gacha_id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsGachaInfo.put("gacha_like", new TableInfo.Column("gacha_like", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsGachaInfo.put("gacha_like_count", new TableInfo.Column("gacha_like_count", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final RoomOpenHelper.ValidationResult _gacha = validate(db, "gacha_info", "cc.topop.sellevan.data.db.entity.GachaInfo", _columnsGachaInfo);
                if (!_gacha.isValid) {
                    return _gacha;
                }
                final HashMap<String, TableInfo.Column> _columnsCabinetInfo = new HashMap<String, TableInfo.Column>(3);
                _columnsCabinetInfo.put("cabinet_id", new TableInfo.Column("cabinet_id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsCabinetInfo.put("is_protect", new TableInfo.Column("is_protect", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsCabinetInfo.put("is_selling", new TableInfo.Column("is_selling", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final RoomOpenHelper.ValidationResult _cabinet = validate(db, "cabinet_info", "cc.topop.sellevan.data.db.entity.CabinetInfo", _columnsCabinetInfo);
                if (!_cabinet.isValid) {
                    return _cabinet;
                }
                final HashMap<String, TableInfo.Column> _columnsSearchHistory = new HashMap<String, TableInfo.Column>(2);
                // notNull is false here, matching the TEXT column that createAllTables declares
                // without NOT NULL.
                _columnsSearchHistory.put("keyword", new TableInfo.Column("keyword", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                // AUTOINCREMENT is not part of what TableInfo compares; only the INTEGER type and
                // key position 1 are checked.
                _columnsSearchHistory.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                return validate(db, "search_history", "cc.topop.sellevan.data.db.entity.SearchHistory", _columnsSearchHistory);
            }
        }, "6f1c2a0e4b7d9e3a5c8f1b2d4e6a7c90", "0b9d3c6a1e2f4a5b7c8d9e0f1a2b3c4d");
        // The file name comes from config.name (a null name gives an in-memory database), and open
        // events go to the RoomOpenHelper callback.
        final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
        final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
        return _helper;
    }

    // Builds the expected TableInfo with no foreign keys or indices and compares it with what
    // TableInfo.read finds in the file; on a mismatch the message names table and entity and
    // prints the Expected and Found forms side by side.
    private static RoomOpenHelper.ValidationResult validate(final SupportSQLiteDatabase db, final String table,
            final String entity, final HashMap<String, TableInfo.Column> columns) {
        final TableInfo _info = new TableInfo(table, columns, new HashSet<TableInfo.ForeignKey>(0), new HashSet<TableInfo.Index>(0));
        final TableInfo _existing = TableInfo.read(db, table);
        // A table missing from the file reads with no columns, so it fails this comparison too.
        if (!_info.equals(_existing)) {
            return new RoomOpenHelper.ValidationResult(false, table + "(" + entity + ").\n"
                    + " Expected:\n" + _info + "\n"
                    + " Found:\n" + _existing);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
    }

    // Changes to the four listed tables notify observing queries; the empty maps mean no FTS
    // shadow tables and no views. A table left off this list would not trigger refreshes.
    @Override
    @NonNull
    protected InvalidationTracker createInvalidationTracker() {
        final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
        final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "circle_info", "gacha_info", "cabinet_info", "search_history");
    }

    @Override
    public void clearAllTables() {
        // Throws on the main thread unless the builder allowed main-thread queries, since the
        // deletes and VACUUM block.
        super.assertNotMainThread();
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            // All four DELETEs share one transaction, so either every table is emptied or, on
            // failure, none is.
            super.beginTransaction();
            _db.execSQL("DELETE FROM `circle_info`");
            _db.execSQL("DELETE FROM `gacha_info`");
            _db.execSQL("DELETE FROM `cabinet_info`");
            _db.execSQL("DELETE FROM `search_history`");
            super.setTransactionSuccessful();
        } finally {
            // endTransaction commits only if setTransactionSuccessful was reached; the steps after
            // it run whether the deletes succeeded or not.
            super.endTransaction();
            // A full checkpoint folds the write-ahead log into the main file before VACUUM
            // reclaims the freed pages.
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            // SQLite rejects VACUUM inside a transaction, so it is skipped when this call is
            // nested in an outer one.
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM");
            }
        }
    }

    @Override
    @NonNull
    protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        // Maps each DAO interface to the converter classes its implementation reports, so Room can
        // match them against converters given to the builder.
        final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
        _typeConvertersMap.put(CircleInfoDao.class, CircleInfoDaoImpl.getRequiredConverters());
        _typeConvertersMap.put(GachaInfoDao.class, GachaInfoDaoImpl.getRequiredConverters());
        _typeConvertersMap.put(CabinetInfoDao.class, CabinetInfoDaoImpl.getRequiredConverters());
        _typeConvertersMap.put(SearchHistoryDao.class, SearchHistoryDaoImpl.getRequiredConverters());
        return _typeConvertersMap;
    }

    @Override
    @NonNull
    public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
        return _autoMigrationSpecsSet;
    }

    // No auto-migrations or specs are declared, so reaching version 3 from an older file relies on
    // migrations added to the builder.
    @Override
    @NonNull
    public List<Migration> getAutoMigrations(@NonNull final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
        final List<Migration> _autoMigrations = new ArrayList<Migration>();
        return _autoMigrations;
    }

    // Double-checked locking: the unlocked read serves the usual case, and the second check under
    // the lock keeps two threads from each building a DAO. All four getters lock on this instance.
    @Override
    public CircleInfoDao getCircleInfoDao() {
        if (_circleInfoDao != null) {
            return _circleInfoDao;
        } else {
            synchronized(this) {
                if(_circleInfoDao == null) {
                    _circleInfoDao = new CircleInfoDaoImpl(this);
                }
                return _circleInfoDao;
            }
        }
    }

    // Same lazy, locked creation as getCircleInfoDao.
    @Override
    public GachaInfoDao getGachaInfoDao() {
        if (_gachaInfoDao != null) {
            return _gachaInfoDao;
        } else {
            synchronized(this) {
                if(_gachaInfoDao == null) {
                    _gachaInfoDao = new GachaInfoDaoImpl(this);
                }
                return _gachaInfoDao;
            }
        }
    }

    // Same lazy, locked creation as getCircleInfoDao.
    @Override
    public CabinetInfoDao getCabinetInfoDao() {
        if (_cabinetInfoDao != null) {
            return _cabinetInfoDao;
        } else {
            synchronized(this) {
                if(_cabinetInfoDao == null) {
                    _cabinetInfoDao = new CabinetInfoDaoImpl(this);
                }
                return _cabinetInfoDao;
            }
        }
    }

    // Same lazy, locked creation as getCircleInfoDao.
    @Override
    public SearchHistoryDao getSearchHistoryDao() {
        if (_searchHistoryDao != null) {
            return _searchHistoryDao;
        } else {
            synchronized(this) {
                if(_searchHistoryDao == null) {
                    _searchHistoryDao = new SearchHistoryDaoImpl(this);
                }
                return _searchHistoryDao;
            }
        }
    }
}
