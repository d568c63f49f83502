/*
 * Implements the Room database over one table, local_venture_data, at schema version 5.
 * createOpenHelper wraps a RoomOpenHelper delegate in the helper the configuration's factory
 * creates, so creating, dropping, opening and validating the schema all run through that delegate.
 * The DDL in createAllTables and the expected columns in onValidateSchema describe the same table
 * and must change together, or validation fails. ventureDao hands out one lazily created DAO per
 * database instance, and clearAllTables empties the table in a transaction before a WAL checkpoint
 * and a VACUUM.
 */
package com.torrodex.ebike.data

import androidx.room.DatabaseConfiguration
import androidx.room.RoomDatabase
import androidx.room.RoomOpenHelper
import androidx.sqlite.db.SupportSQLiteDatabase
import com.torrodex.ride.data.venture.database.VentureDao
import com.torrodex.ride.data.venture.database.VentureDao_Impl

@Suppress("UNCHECKED_CAST", "DEPRECATION")
public class AppDatabase_Impl : AppDatabase() {
  /**
   * Cached DAO; volatile so that once ventureDao assigns it under the lock, threads reading it on
   * the lock-free path see the finished object.
   */
  @Volatile
  @JvmField
  public var _ventureDao: VentureDao_Impl? = null

  public override fun createOpenHelper(configuration: DatabaseConfiguration): androidx.sqlite.db.SupportSQLiteOpenHelper {
    // The delegate's version is 5, and the first hash passed after it is the same string
    // createAllTables stores in room_master_table, which RoomOpenHelper checks when the database
    // opens.
    val _openCallback: RoomOpenHelper = RoomOpenHelper(configuration, object : RoomOpenHelper.Delegate(5) {
      override fun createAllTables(db: SupportSQLiteDatabase) {
        // Creates the table with every column and nullability that onValidateSchema expects;
        // only initial_odometer_metres may be null.
        db.execSQL("CREATE TABLE IF NOT EXISTS `local_venture_data` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT NOT NULL, `start_zoned_date_time` TEXT NOT NULL, `duration_in_movement_millis` INTEGER NOT NULL, `duration_in_pause_millis` INTEGER NOT NULL, `initial_odometer_metres` INTEGER, `traveled_distance_in_pause_metres` INTEGER NOT NULL, `state` TEXT NOT NULL, `bikeName` TEXT NOT NULL, `bikeBrand` TEXT NOT NULL, `data_stream` TEXT NOT NULL, `data_summary` TEXT NOT NULL, `data_location` TEXT NOT NULL)")
        // room_master_table keeps the identity hash in a row with a fixed id; INSERT OR REPLACE
        // leaves a single such row even if creation runs again.
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '50efc30229d3ae7f47ccbba9c056053d')")
      }

      // Only local_venture_data is dropped; room_master_table stays, and its row is replaced if
      // createAllTables runs again.
      public override fun dropAllTables(db: SupportSQLiteDatabase) {
        db.execSQL("DROP TABLE IF EXISTS `local_venture_data`")
        val _callbacks = this@AppDatabase_Impl.mCallbacks as List<RoomDatabase.Callback>?
        if (_callbacks != null) {
          for (_callback: RoomDatabase.Callback in _callbacks) {
            // Callbacks take no action on destructive migration
          }
        }
      }

      public override fun onCreate(db: SupportSQLiteDatabase) {
        val _callbacks = this@AppDatabase_Impl.mCallbacks as List<RoomDatabase.Callback>?
        if (_callbacks != null) {
          for (_callback: RoomDatabase.Callback in _callbacks) {
            // Callbacks take no action on create
          }
        }
      }

      public override fun onOpen(db: SupportSQLiteDatabase) {
        // The open database must be assigned before internalInitInvalidationTracker(db) and the callbacks run, since they may
        // use it.
        this@AppDatabase_Impl.mDatabase = db
        this@AppDatabase_Impl.internalInitInvalidationTracker(db)
        val _callbacks = this@AppDatabase_Impl.mCallbacks as List<RoomDatabase.Callback>?
        if (_callbacks != null) {
          for (_callback: RoomDatabase.Callback in _callbacks) {
            _callback.onOpen(db)
          }
        }
      }

      public override fun onPostMigrate(db: SupportSQLiteDatabase) {
      }

      public override fun onPreMigrate(db: SupportSQLiteDatabase) {
        // Removes Room's FTS content-sync triggers before migrations run; this schema declares no
        // FTS tables, so there may be none to remove.
        androidx.room.util.dropFtsSyncTriggers(db)
      }

      // Builds the expected TableInfo, with 13 columns and no foreign keys or indices, reads the
      // actual one from the database and compares them; any mismatch yields an invalid result
      // whose message shows both.
      public override fun onValidateSchema(db: SupportSQLiteDatabase): RoomOpenHelper.ValidationResult {
        val _columnsLocalVentureData: HashMap<String, androidx.room.util.TableInfo.Column> = HashMap<String, androidx.room.util.TableInfo.Column>(13)
        // Column arguments here are name, type, notNull and primary key position; id is the only
        // column at position 1, every other column is at 0.
        _columnsLocalVentureData.put("id", androidx.room.util.TableInfo.Column("id", "INTEGER", true, 1, null, 1))
        _columnsLocalVentureData.put("name", androidx.room.util.TableInfo.Column("name", "TEXT", true, 0, null, 1))
        _columnsLocalVentureData.put("start_zoned_date_time", androidx.room.util.TableInfo.Column("start_zoned_date_time", "TEXT", true, 0, null, 1))
        _columnsLocalVentureData.put("duration_in_movement_millis", androidx.room.util.TableInfo.Column("duration_in_movement_millis", "INTEGER", true, 0, null, 1))
        _columnsLocalVentureData.put("duration_in_pause_millis", androidx.room.util.TableInfo.Column("duration_in_pause_millis", "INTEGER", true, 0, null, 1))
        // If the stored column were NOT NULL instead, the equals check below would fail and the
        // database would be reported invalid.
        _columnsLocalVentureData.put("initial_odometer_metres", androidx.room.util.TableInfo.Column("initial_odometer_metres", "INTEGER", false, 0, null, 1))
        _columnsLocalVentureData.put("traveled_distance_in_pause_metres", androidx.room.util.TableInfo.Column("traveled_distance_in_pause_metres", "INTEGER", true, 0, null, 1))
        _columnsLocalVentureData.put("state", androidx.room.util.TableInfo.Column("state", "TEXT", true, 0, null, 1))
        _columnsLocalVentureData.put("bikeName", androidx.room.util.TableInfo.Column("bikeName", "TEXT", true, 0, null, 1))
        _columnsLocalVentureData.put("bikeBrand", androidx.room.util.TableInfo.Column("bikeBrand", "TEXT", true, 0, null, 1))
        _columnsLocalVentureData.put("data_stream", androidx.room.util.TableInfo.Column("data_stream", "TEXT", true, 0, null, 1))
        _columnsLocalVentureData.put("data_summary", androidx.room.util.TableInfo.Column("data_summary", "TEXT", true, 0, null, 1))
        _columnsLocalVentureData.put("data_location", androidx.room.util.TableInfo.Column("data_location", "TEXT", true, 0, null, 1))
        val _foreignKeysLocalVentureData: HashSet<androidx.room.util.TableInfo.ForeignKey> = HashSet<androidx.room.util.TableInfo.ForeignKey>(0)
        val _indicesLocalVentureData: HashSet<androidx.room.util.TableInfo.Index> = HashSet<androidx.room.util.TableInfo.Index>(0)
        val _infoLocalVentureData: androidx.room.util.TableInfo = androidx.room.util.TableInfo("local_venture_data", _columnsLocalVentureData, _foreignKeysLocalVentureData, _indicesLocalVentureData)
        val _existingLocalVentureData: androidx.room.util.TableInfo = androidx.room.util.TableInfo.read(db, "local_venture_data")
        if (!_infoLocalVentureData.equals(_existingLocalVentureData)) {
          return RoomOpenHelper.ValidationResult(false, "local_venture_data(com.torrodex.ride.data.venture.database.LocalVentureDataDto).\n"
                  + " Expected:\n" + _infoLocalVentureData + "\n"
                  + " Found:\n" + _existingLocalVentureData)
        }
        return RoomOpenHelper.ValidationResult(true, null)
      }
    }, "50efc30229d3ae7f47ccbba9c056053d", "26ab58ff08ac7ddbc0d34b39c57c013f")
    // The SQLite helper is configured with the app context, the database name and the
    // RoomOpenHelper as its callback, then created by the configuration's factory.
    val _sqliteConfigBuilder = androidx.sqlite.db.SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
    _sqliteConfigBuilder.name(configuration.name)
    _sqliteConfigBuilder.callback(_openCallback)
    val _sqliteConfig: androidx.sqlite.db.SupportSQLiteOpenHelper.Configuration = _sqliteConfigBuilder.build()
    val _helper: androidx.sqlite.db.SupportSQLiteOpenHelper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig)
    return _helper
  }

  /**
   * assertNotMainThread rejects calls on the main thread, since the delete, checkpoint and VACUUM
   * below run synchronously.
   */
  public override fun clearAllTables() {
    super.assertNotMainThread()
    val _db: SupportSQLiteDatabase = super.openHelper.writableDatabase
    try {
      super.beginTransaction()
      _db.execSQL("DELETE FROM `local_venture_data`")
      super.setTransactionSuccessful()
    } finally {
      // endTransaction runs in finally so the transaction is closed even if the DELETE throws;
      // when setTransactionSuccessful has not run, the delete is rolled back.
      super.endTransaction()
      // A full WAL checkpoint writes logged changes into the main database file before VACUUM
      // rebuilds it.
      _db.query("PRAGMA wal_checkpoint(FULL)").close()
      // SQLite cannot VACUUM inside a transaction, so it is skipped while the caller still holds
      // an outer one.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM")
      }
    }
  }

  /**
   * Tracks changes to local_venture_data only; the two empty maps mean no shadow tables and no
   * views.
   */
  public override fun createInvalidationTracker(): androidx.room.InvalidationTracker = androidx.room.InvalidationTracker(this, HashMap<String, String>(0),
      HashMap<String, Set<String>>(0), "local_venture_data")

  /**
   * No auto-migration specs are needed, and getAutoMigrations below returns no migrations.
   */
  public override fun getRequiredAutoMigrationSpecs(): Set<Class<out androidx.room.migration.AutoMigrationSpec>> {
    val _requiredAutoMigrationSpecs: HashSet<Class<out androidx.room.migration.AutoMigrationSpec>> = HashSet<Class<out androidx.room.migration.AutoMigrationSpec>>()
    return _requiredAutoMigrationSpecs
  }

  public override fun getAutoMigrations(autoMigrationSpecs: Map<Class<out androidx.room.migration.AutoMigrationSpec>, androidx.room.migration.AutoMigrationSpec>): List<androidx.room.migration.Migration>
      = mutableListOf()

  /**
   * Double-checked locking: the first check skips the lock once the DAO exists, and the second
   * stops two threads that both saw null from each creating one.
   */
  public override fun ventureDao(): VentureDao {
    if (_ventureDao != null) {
      return _ventureDao!!
    }
    synchronized(this) {
      if (_ventureDao == null) {
        _ventureDao = VentureDao_Impl(this)
      }
      return _ventureDao!!
    }
  }

  /**
   * Declares which type converter classes VentureDao needs, as VentureDao_Impl reports them.
   */
  public override fun getRequiredTypeConverters(): Map<Class<*>, List<Class<*>>> {
    val _typeConvertersMap: HashMap<Class<*>, List<Class<*>>> = HashMap<Class<*>, List<Class<*>>>()
    _typeConvertersMap.put(VentureDao::class.java, VentureDao_Impl.getRequiredConverters())
    return _typeConvertersMap
  }
}
