/*
 * Room's generated implementation of the turn-by-turn database: it creates, validates and clears
 * the single turnbyturn table and lazily builds the repository. createOpenHelper wraps a
 * RoomOpenHelper delegate in the configured SQLite helper factory. The delegate creates the tables
 * on first open, checks the live schema against the expected one and forwards lifecycle events to
 * registered callbacks. onOpen stores the database handle and starts the invalidation tracker
 * before callbacks run, and getDao gives every caller the same repository instance built on this
 * database.
 */
package com.torrodex.ride.data.turnbyturn.database

import androidx.room.InvalidationTracker
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.room.DatabaseConfiguration
import androidx.room.RoomDatabase
import androidx.room.RoomOpenHelper
import androidx.room.util.dropFtsSyncTriggers
import androidx.room.util.TableInfo
import androidx.sqlite.db.SupportSQLiteOpenHelper
import androidx.sqlite.db.SupportSQLiteDatabase
import com.torrodex.coach.sportstrackingdata.turnbyturn2.TurnByTurnDaoImpl
import com.torrodex.coach.sportstrackingdata.turnbyturn2.TurnByTurnRepository
import java.util.Collections

@Suppress("DEPRECATION")
class TurnByTurnDatabase_Impl : TurnByTurnDatabase() {
  @Volatile
  private var turnByTurnDao: TurnByTurnDaoImpl? = null

  override fun createInvalidationTracker(): InvalidationTracker {
    // There are no FTS shadow tables or views, so only the turnbyturn table itself is tracked for
    // change notifications.
    val shadowTablesMap = HashMap<String, String>(0)
    val viewTables = HashMap<String, Set<String>>(0)
    return InvalidationTracker(this, shadowTablesMap, viewTables, "turnbyturn")
  }

  public override fun createOpenHelper(configuration: DatabaseConfiguration): SupportSQLiteOpenHelper {
    // Delegate version 1 is the schema version, which Room compares with the stored version to
    // decide whether to migrate.
    val _openCallback = RoomOpenHelper(configuration, object : RoomOpenHelper.Delegate(1) {
      override fun createAllTables(db: SupportSQLiteDatabase) {
        db.execSQL("CREATE TABLE IF NOT EXISTS `turnbyturn` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `address` TEXT NOT NULL, `lat` REAL NOT NULL, `long` REAL NOT NULL)")
        // Room's metadata table; row 42 holds the identity hash that later opens compare with the
        // identity hash passed to RoomOpenHelper to detect schema changes.
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '18e83e71e0769e692976cc1388e80619')")
      }

      // Runs on destructive migration: the data table is dropped first, then callbacks are
      // notified.
      override fun dropAllTables(db: SupportSQLiteDatabase) {
        db.execSQL("DROP TABLE IF EXISTS `turnbyturn`")
        val _callbacks: List<RoomDatabase.Callback>? = mCallbacks
        if (_callbacks != null) {
          for (_callback in _callbacks) {
            _callback.onDestructiveMigration(db)
          }
        }
      }

      override fun onCreate(db: SupportSQLiteDatabase) {
        val _callbacks: List<RoomDatabase.Callback>? = mCallbacks
        if (_callbacks != null) {
          for (_callback in _callbacks) {
            _callback.onCreate(db)
          }
        }
      }

      override fun onOpen(db: SupportSQLiteDatabase) {
        mDatabase = db
        internalInitInvalidationTracker(db)
        val _callbacks: List<RoomDatabase.Callback>? = mCallbacks
        if (_callbacks != null) {
          for (_callback in _callbacks) {
            _callback.onOpen(db)
          }
        }
      }

      override fun onPreMigrate(db: SupportSQLiteDatabase) {
      }

      override fun onPostMigrate(db: SupportSQLiteDatabase) {
        dropFtsSyncTriggers(db)
      }

      override fun onValidateSchema(db: SupportSQLiteDatabase): RoomOpenHelper.ValidationResult {
        // The expected shape mirrors the CREATE statement: id has primary-key position 1 and no
        // NOT NULL, and the other three columns are NOT NULL.
        val _columnsTurnbyturn = HashMap<String, TableInfo.Column>(4)
        _columnsTurnbyturn.put("id", TableInfo.Column("id", "INTEGER", false, 1, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsTurnbyturn.put("address", TableInfo.Column("address", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsTurnbyturn.put("lat", TableInfo.Column("lat", "REAL", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsTurnbyturn.put("long", TableInfo.Column("long", "REAL", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysTurnbyturn = HashSet<TableInfo.ForeignKey>(0)
        val _indicesTurnbyturn = HashSet<TableInfo.Index>(0)
        val _infoTurnbyturn = TableInfo("turnbyturn", _columnsTurnbyturn, _foreignKeysTurnbyturn,
            _indicesTurnbyturn)
        val _existingTurnbyturn = TableInfo.read(db, "turnbyturn")
        // Any difference from the table on disk, such as column type, nullability or key position,
        // fails validation with both descriptions in the message.
        if (!_infoTurnbyturn.equals(_existingTurnbyturn)) {
          return RoomOpenHelper.ValidationResult(false, """
              |turnbyturn(com.torrodex.ride.data.turnbyturn.database.TurnByTurnEntity).
              | Expected:
              |""".trimMargin() + _infoTurnbyturn + """
              |
              | Found:
              |""".trimMargin() + _existingTurnbyturn)
        }
        return RoomOpenHelper.ValidationResult(true, null)
      }
    }, "18e83e71e0769e692976cc1388e80619", "c7c9fc42d2cf32a7ffac117558f596bb")
    val _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context).name(configuration.name).callback(_openCallback).build()
    return configuration.sqliteOpenHelperFactory.create(_sqliteConfig)
  }

  override fun clearAllTables() {
    // Throws when called on the main thread, since the delete and VACUUM block on disk I/O.
    super.assertNotMainThread()
    val _db: SupportSQLiteDatabase = super.openHelper.writableDatabase
    try {
      super.beginTransaction()
      _db.execSQL("DELETE FROM `turnbyturn`")
      super.setTransactionSuccessful()
    } finally {
      super.endTransaction()
      // The checkpoint runs after the transaction ends, so the WAL is written into the main file
      // before VACUUM reclaims space.
      _db.query("PRAGMA wal_checkpoint(FULL)").close()
      // SQLite rejects VACUUM inside a transaction, so it is skipped while a caller still holds
      // one.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM")
      }
    }
  }

  override fun getAutoMigrations(autoMigrationSpecsMap:
      Map<Class<out AutoMigrationSpec>, AutoMigrationSpec>): List<Migration> {
    return ArrayList()
  }

  override fun getRequiredAutoMigrationSpecs(): Set<Class<out AutoMigrationSpec>> = HashSet()

  override fun getRequiredTypeConverters(): Map<Class<*>, List<Class<*>>> {
    val _typeConvertersMap = HashMap<Class<*>, List<Class<*>>>()
    // The repository needs no type converters, so its entry maps to an empty list.
    _typeConvertersMap.put(TurnByTurnRepository::class.java, Collections.emptyList())
    return _typeConvertersMap
  }

  public override fun getDao(): TurnByTurnRepository {
    // Double-checked locking: once the repository is built the fast path skips the lock, and the
    // second null check inside stops two threads from creating separate instances.
    if (turnByTurnDao != null) {
      return turnByTurnDao!!
    } else {
      synchronized(this) {
        if(turnByTurnDao == null) {
          turnByTurnDao = TurnByTurnDaoImpl(this)
        }
        return turnByTurnDao!!
      }
    }
  }
}
