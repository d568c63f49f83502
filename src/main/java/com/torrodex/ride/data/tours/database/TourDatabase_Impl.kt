/*
 * Implements the tour database on Room's open helper by creating, validating and clearing the one
 * tour table and handing out one shared TourDaoImpl. createOpenHelper wraps a RoomOpenHelper
 * delegate at schema version 3. Its callbacks create the tables and drop them on destructive
 * migration. They also check the schema against the expected columns and, on open, store the
 * database and start invalidation tracking. Each of these forwards to the registered callbacks.
 */
package com.torrodex.ride.data.tours.database

import androidx.room.InvalidationTracker
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.room.DatabaseConfiguration
import androidx.room.RoomOpenHelper
import androidx.room.util.dropFtsSyncTriggers
import androidx.room.util.TableInfo
import androidx.sqlite.db.SupportSQLiteOpenHelper
import androidx.sqlite.db.SupportSQLiteDatabase
import com.torrodex.coach.sportstrackingdata.tourdata.TourDao
import com.torrodex.coach.sportstrackingdata.tourdata.TourDaoImpl
import java.util.Collections

@Suppress(names = ["UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION", "REMOVAL"])
public class TourDatabase_Impl : TourDatabase() {
  // Created lazily once per database instance, guarded by double-checked locking
  @Volatile
  @JvmField
  public var _tourDao: TourDaoImpl? = null

  /**
   * Only the tour table is tracked, with no shadow tables and no views, so observers are notified
   * of changes to tour alone.
   */
  override fun createInvalidationTracker(): InvalidationTracker {
    val _shadowTablesMap: HashMap<String, String> = HashMap(0)
    val _viewTables: HashMap<String, Set<String>> = HashMap(0)
    return InvalidationTracker(this, _shadowTablesMap, _viewTables, "tour")
  }

  override fun createOpenHelper(config: DatabaseConfiguration): SupportSQLiteOpenHelper {
    // The version 3 given here is what the helper compares with the stored database version when
    // deciding whether migration runs.
    val _openCallback = RoomOpenHelper(config, object : RoomOpenHelper.Delegate(3) {
      override fun createAllTables(db: SupportSQLiteDatabase) {
        db.execSQL("CREATE TABLE IF NOT EXISTS `tour` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `points` TEXT NOT NULL, `name` TEXT NOT NULL, `distance` TEXT NOT NULL, `elevation` TEXT NOT NULL, `bitmap` TEXT NOT NULL, `timestamp` INTEGER NOT NULL, `altitudeDataChart` TEXT)")
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
        // The identity hash is stored in the fixed row 42 so that later opens can compare it with
        // the hash passed to RoomOpenHelper below.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '2fffe062b58392d6aa6d7c17f806a32f')")
      }

      // This runs on destructive migration: the tour table is dropped and every registered
      // callback receives onDestructiveMigration.
      override fun dropAllTables(db: SupportSQLiteDatabase) {
        db.execSQL("DROP TABLE IF EXISTS `tour`")
        val _callbacks = mCallbacks
        if (_callbacks != null) {
          for (_callback in _callbacks) {
            _callback.onDestructiveMigration(db)
          }
        }
      }

      override fun onCreate(db: SupportSQLiteDatabase) {
        val _callbacks = mCallbacks
        if (_callbacks != null) {
          for (_callback in _callbacks) {
            _callback.onCreate(db)
          }
        }
      }

      override fun onOpen(db: SupportSQLiteDatabase) {
        // The database is stored and tracking is started before the callbacks run, so they see a
        // fully initialised instance.
        mDatabase = db
        internalInitInvalidationTracker(db)
        val _callbacks = mCallbacks
        if (_callbacks != null) {
          for (_callback in _callbacks) {
            _callback.onOpen(db)
          }
        }
      }

      override fun onPostMigrate(db: SupportSQLiteDatabase) {
      }

      // FTS sync triggers are removed before migrations run, although this schema declares no FTS
      // tables.
      override fun onPreMigrate(db: SupportSQLiteDatabase) {
        dropFtsSyncTriggers(db)
      }

      // The expected table is built from each column's name, type, not-null flag, primary key
      // position, default and origin. It is then compared with what SQLite reports, and any
      // difference fails the open with both descriptions.
      override fun onValidateSchema(db: SupportSQLiteDatabase): RoomOpenHelper.ValidationResult {
        val _columnsTour: HashMap<String, TableInfo.Column> = HashMap(8)
        // id is the only primary key column, at position 1, and is not marked not-null, which
        // matches INTEGER PRIMARY KEY AUTOINCREMENT.
        _columnsTour.put("id", TableInfo.Column("id", "INTEGER", false, 1, null, 1))
        _columnsTour.put("points", TableInfo.Column("points", "TEXT", true, 0, null, 1))
        _columnsTour.put("name", TableInfo.Column("name", "TEXT", true, 0, null, 1))
        _columnsTour.put("distance", TableInfo.Column("distance", "TEXT", true, 0, null, 1))
        _columnsTour.put("elevation", TableInfo.Column("elevation", "TEXT", true, 0, null, 1))
        _columnsTour.put("bitmap", TableInfo.Column("bitmap", "TEXT", true, 0, null, 1))
        _columnsTour.put("timestamp", TableInfo.Column("timestamp", "INTEGER", true, 0, null, 1))
        // altitudeDataChart is the only nullable column besides id, which matches the nullable
        // chart field of the entity.
        _columnsTour.put("altitudeDataChart", TableInfo.Column("altitudeDataChart", "TEXT", false, 0, null, 1))
        val _foreignKeysTour: HashSet<TableInfo.ForeignKey> = HashSet(0)
        val _indicesTour: HashSet<TableInfo.Index> = HashSet(0)
        val _infoTour = TableInfo("tour", _columnsTour, _foreignKeysTour, _indicesTour)
        val _existingTour = TableInfo.read(db, "tour")
        if (!_infoTour.equals(_existingTour)) {
          return RoomOpenHelper.ValidationResult(false, """
              |tour(com.torrodex.ride.data.tours.database.TourEntity).
              | Expected:
              |""".trimMargin() + _infoTour + """
              |
              | Found:
              |""".trimMargin() + _existingTour)
        }
        return RoomOpenHelper.ValidationResult(true, null)
      }
    }, "2fffe062b58392d6aa6d7c17f806a32f", "539a7f66165505cd1d1da4960456bf0c")
    // The helper opens the configured file name with the Room callback and is built by whatever
    // factory the configuration supplies.
    val _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context)
        .name(config.name)
        .callback(_openCallback)
        .build()
    return config.sqliteOpenHelperFactory.create(_sqliteConfig)
  }

  /**
   * Deletes every tour row in one transaction, then checkpoints the WAL and vacuums to reclaim
   * space.
   */
  override fun clearAllTables() {
    // Room throws here if this is called on the main thread.
    super.assertNotMainThread()
    val _db: SupportSQLiteDatabase = super.openHelper.writableDatabase
    try {
      super.beginTransaction()
      _db.execSQL("DELETE FROM `tour`")
      super.setTransactionSuccessful()
    } finally {
      super.endTransaction()
      // The checkpoint sits in finally, so it runs even when the delete failed.
      _db.query("PRAGMA wal_checkpoint(FULL)").close()
      // SQLite rejects VACUUM inside a transaction, so it is skipped while an outer transaction is
      // still open.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM")
      }
    }
  }

  /**
   * This database declares no auto migrations and requires no migration specs.
   */
  override fun getAutoMigrations(autoMigrationSpecs: Map<Class<out AutoMigrationSpec>, AutoMigrationSpec>): List<Migration> {
    return ArrayList<Migration>()
  }

  override fun getRequiredAutoMigrationSpecs(): Set<Class<out AutoMigrationSpec>> {
    val _autoMigrationSpecsSet: HashSet<Class<out AutoMigrationSpec>> = HashSet()
    return _autoMigrationSpecsSet
  }

  /**
   * TourDao is registered with an empty list of required type converters.
   */
  public override fun getRequiredTypeConverters(): Map<Class<*>, List<Class<*>>> {
    val _typeConvertersMap: HashMap<Class<*>, List<Class<*>>> = HashMap()
    _typeConvertersMap.put(TourDao::class.java, Collections.emptyList())
    return _typeConvertersMap
  }

  /**
   * The fast path reads the volatile field without locking. For example, two threads can both see
   * null here; the first to lock creates the instance, and the second finds it set and returns the
   * same one.
   */
  override fun tourDao(): TourDao {
    val current = _tourDao
    if (current != null) {
      return current
    }
    synchronized(this) {
      if (_tourDao == null) {
        _tourDao = TourDaoImpl(this)
      }
      return _tourDao!!
    }
  }
}
