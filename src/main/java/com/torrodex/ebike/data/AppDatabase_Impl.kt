package com.torrodex.ebike.data

import com.torrodex.coach.sportstrackingdata.c6.g
import com.torrodex.coach.sportstrackingdata.c6.v
import com.torrodex.coach.sportstrackingdata.c6.w
import com.torrodex.coach.sportstrackingdata.i6.c
import com.torrodex.ride.data.venture.database.VentureDao
import com.torrodex.ride.data.venture.database.VentureDao_Impl

@Suppress("UNCHECKED_CAST", "DEPRECATION")
public class AppDatabase_Impl : AppDatabase() {
  @Volatile
  @JvmField
  public var _ventureDao: VentureDao_Impl? = null

  public override fun e(configuration: g): com.torrodex.coach.sportstrackingdata.h6.c {
    // The number passed here is the schema version; it must move together with the hashes passed
    // after this callback.
    val _openCallback: w = w(configuration, object : w.a(5) {
      override fun a(db: c) {
        // Creates the table with every column and nullability that the validation in g expects;
        // only initial_odometer_metres may be null.
        db.k("CREATE TABLE IF NOT EXISTS `local_venture_data` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT NOT NULL, `start_zoned_date_time` TEXT NOT NULL, `duration_in_movement_millis` INTEGER NOT NULL, `duration_in_pause_millis` INTEGER NOT NULL, `initial_odometer_metres` INTEGER, `traveled_distance_in_pause_metres` INTEGER NOT NULL, `state` TEXT NOT NULL, `bikeName` TEXT NOT NULL, `bikeBrand` TEXT NOT NULL, `data_stream` TEXT NOT NULL, `data_summary` TEXT NOT NULL, `data_location` TEXT NOT NULL)")
        db.k("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
        // Stores the identity hash in row 42 so a later open can tell whether the on-disk schema
        // matches this build.
        db.k("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '50efc30229d3ae7f47ccbba9c056053d')")
      }

      public override fun b(db: c) {
        // Dropping the table loses all stored ventures; registered callbacks are iterated but do
        // nothing here.
        db.k("DROP TABLE IF EXISTS `local_venture_data`")
        val _callbacks = this@AppDatabase_Impl.g as List<v.b>?
        if (_callbacks != null) {
          for (_callback: v.b in _callbacks) {
            // Callbacks take no action on destructive migration
          }
        }
      }

      public override fun c(db: c) {
        val _callbacks = this@AppDatabase_Impl.g as List<v.b>?
        if (_callbacks != null) {
          for (_callback: v.b in _callbacks) {
            // Callbacks take no action on create
          }
        }
      }

      public override fun d(db: c) {
        // The open database must be assigned before l(db) and the callbacks run, since they may
        // use it.
        this@AppDatabase_Impl.a = db
        this@AppDatabase_Impl.l(db)
        val _callbacks = this@AppDatabase_Impl.g as List<v.b>?
        if (_callbacks != null) {
          for (_callback: v.b in _callbacks) {
            // Only the open step forwards to the registered callbacks; create and destructive
            // migration do not.
            _callback.a(db)
          }
        }
      }

      public override fun e() {
      }

      public override fun f(db: c) {
        com.torrodex.coach.sportstrackingdata.e6.b.a(db)
      }

      public override fun g(db: c): w.b {
        // Capacity 13 matches the number of columns in local_venture_data.
        val _columnsLocalVentureData: HashMap<String, com.torrodex.coach.sportstrackingdata.e6.e.a> = HashMap<String, com.torrodex.coach.sportstrackingdata.e6.e.a>(13)
        // The first argument marks the primary key position: 1 only for id, 0 for all other
        // columns.
        _columnsLocalVentureData.put("id", com.torrodex.coach.sportstrackingdata.e6.e.a(1, 1, "id", "INTEGER", null, true))
        _columnsLocalVentureData.put("name", com.torrodex.coach.sportstrackingdata.e6.e.a(0, 1, "name", "TEXT", null, true))
        _columnsLocalVentureData.put("start_zoned_date_time", com.torrodex.coach.sportstrackingdata.e6.e.a(0, 1, "start_zoned_date_time", "TEXT", null, true))
        _columnsLocalVentureData.put("duration_in_movement_millis", com.torrodex.coach.sportstrackingdata.e6.e.a(0, 1, "duration_in_movement_millis", "INTEGER", null, true))
        _columnsLocalVentureData.put("duration_in_pause_millis", com.torrodex.coach.sportstrackingdata.e6.e.a(0, 1, "duration_in_pause_millis", "INTEGER", null, true))
        _columnsLocalVentureData.put("initial_odometer_metres", com.torrodex.coach.sportstrackingdata.e6.e.a(0, 1, "initial_odometer_metres", "INTEGER", null, false))
        _columnsLocalVentureData.put("traveled_distance_in_pause_metres", com.torrodex.coach.sportstrackingdata.e6.e.a(0, 1, "traveled_distance_in_pause_metres", "INTEGER", null, true))
        _columnsLocalVentureData.put("state", com.torrodex.coach.sportstrackingdata.e6.e.a(0, 1, "state", "TEXT", null, true))
        _columnsLocalVentureData.put("bikeName", com.torrodex.coach.sportstrackingdata.e6.e.a(0, 1, "bikeName", "TEXT", null, true))
        _columnsLocalVentureData.put("bikeBrand", com.torrodex.coach.sportstrackingdata.e6.e.a(0, 1, "bikeBrand", "TEXT", null, true))
        _columnsLocalVentureData.put("data_stream", com.torrodex.coach.sportstrackingdata.e6.e.a(0, 1, "data_stream", "TEXT", null, true))
        _columnsLocalVentureData.put("data_summary", com.torrodex.coach.sportstrackingdata.e6.e.a(0, 1, "data_summary", "TEXT", null, true))
        _columnsLocalVentureData.put("data_location", com.torrodex.coach.sportstrackingdata.e6.e.a(0, 1, "data_location", "TEXT", null, true))
        val _foreignKeysLocalVentureData: HashSet<com.torrodex.coach.sportstrackingdata.e6.e.b> = HashSet<com.torrodex.coach.sportstrackingdata.e6.e.b>(0)
        val _indicesLocalVentureData: HashSet<com.torrodex.coach.sportstrackingdata.e6.e.d> = HashSet<com.torrodex.coach.sportstrackingdata.e6.e.d>(0)
        val _infoLocalVentureData: com.torrodex.coach.sportstrackingdata.e6.e = com.torrodex.coach.sportstrackingdata.e6.e("local_venture_data", _columnsLocalVentureData, _foreignKeysLocalVentureData, _indicesLocalVentureData)
        val _existingLocalVentureData: com.torrodex.coach.sportstrackingdata.e6.e = com.torrodex.coach.sportstrackingdata.e6.e.a(db, "local_venture_data")
        // Any difference in columns, types, nullability, keys or indices fails validation and
        // returns the expected and found layouts in the message.
        if (!_infoLocalVentureData.equals(_existingLocalVentureData)) {
          return w.b("local_venture_data(com.torrodex.ride.data.venture.database.LocalVentureDataDto).\n"
                  + " Expected:\n" + _infoLocalVentureData + "\n"
                  + " Found:\n" + _existingLocalVentureData, false)
        }
        // A null message with true marks the existing table as valid.
        return w.b(null, true)
      }
    }, "50efc30229d3ae7f47ccbba9c056053d", "26ab58ff08ac7ddbc0d34b39c57c013f")
    val _sqliteConfigBuilder = com.torrodex.coach.sportstrackingdata.h6.c.b.a(configuration.a)
    // The builder takes the name and the open callback from the configuration before the factory
    // builds the helper.
    _sqliteConfigBuilder.b = configuration.b
    _sqliteConfigBuilder.c = _openCallback
    val _sqliteConfig: com.torrodex.coach.sportstrackingdata.h6.c.b = _sqliteConfigBuilder.a()
    val _helper: com.torrodex.coach.sportstrackingdata.h6.c = configuration.c.a(_sqliteConfig)
    return _helper
  }

  /**
   * Declares local_venture_data as the only observed table, with no views or shadow tables.
   */
  public override fun createInvalidationTracker(): androidx.room.InvalidationTracker = androidx.room.InvalidationTracker(this, HashMap<String, String>(0),
      HashMap<String, Set<String>>(0), "local_venture_data")

  /**
   * No auto-migration specs are needed, so the set is always empty.
   */
  public override fun h(): Set<Class<out com.torrodex.coach.sportstrackingdata.w6.b>> {
    val _requiredAutoMigrationSpecs: HashSet<Class<out com.torrodex.coach.sportstrackingdata.w6.b>> = HashSet<Class<out com.torrodex.coach.sportstrackingdata.w6.b>>()
    return _requiredAutoMigrationSpecs
  }

  /**
   * Always returns a new empty list; no auto-migrations are registered.
   */
  public override fun f(autoMigrationSpecs: LinkedHashMap<*, *>): List<*>
      = mutableListOf<Any>()

  /**
   * Double-checked locking: the volatile read skips the lock once the DAO exists, and the second
   * check inside the lock stops two threads each creating one.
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

  public override fun i(): Map<Class<*>, List<Class<*>>> {
    val _typeConvertersMap: HashMap<Class<*>, List<Class<*>>> = HashMap<Class<*>, List<Class<*>>>()
    // Maps the DAO to the converters its implementation reports as required.
    _typeConvertersMap.put(VentureDao::class.java, VentureDao_Impl.getRequiredConverters())
    return _typeConvertersMap
  }
}
