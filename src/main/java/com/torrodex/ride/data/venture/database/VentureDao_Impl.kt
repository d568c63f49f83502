/*
 * Stores and reads ride records in the local_venture_data table, mapping each row to a
 * LocalVentureDataDto and back. Writes use compiled statements that are built once in init and
 * bound on each call. The three map-valued columns pass through the converter fields, which turn a
 * map into a string on the way in and parse it back on the way out. One-shot reads run through
 * CoroutinesRoom.execute and release their query in finally. Flow reads bind their query once,
 * re-run it after every change to the table, and release it only in finalize. The full-row mapping
 * is written out in four readers, so a column change must be made in each of them and in the
 * insert binding.
 */
package com.torrodex.ride.data.venture.database

import android.database.Cursor
import android.os.CancellationSignal
import com.torrodex.coach.sportstrackingdata.entities.activities.StdLocation
import kotlinx.coroutines.flow.Flow
import androidx.room.SharedSQLiteStatement
import androidx.room.EntityInsertionAdapter
import androidx.room.CoroutinesRoom
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.sqlite.db.SupportSQLiteStatement
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.appendPlaceholders
import androidx.room.util.query
import com.torrodex.ride.data.venture.database.partial.LocalVentureInMovementDurationPartialDto
import com.torrodex.ride.data.venture.database.partial.LocalVentureStatePartialDto
import java.util.concurrent.Callable

/**
 * Room DAO for the local_venture_data table. Each write runs in its own transaction through
 * CoroutinesRoom.execute. Each "AsFlow" read is a Flow that re-runs its query whenever
 * local_venture_data changes. Column names used here must match the table's schema exactly, or
 * getColumnIndexOrThrow fails when a query runs.
 */
@Suppress("UNCHECKED_CAST", "LocalVariableName")
class VentureDao_Impl(
  private val __db: RoomDatabase,
) : VentureDao {
  /**
   * Writes use fromJson to turn the dataStream map into the String stored in data_stream, and
   * reads use toDataStream to parse it back. Both directions go through this one instance, so they
   * must stay inverse or a row reads back different from what was stored.
   */
  private val __dataStreamConverter: DataStreamConverter = DataStreamConverter()

  /**
   * Pairs fomJson, used on write, with toDataSummary, used on read, for the data_summary column.
   * The same inverse rule applies as for the data_stream converter.
   */
  private val __dataSummaryConverter: DataSummaryConverter = DataSummaryConverter()

  /**
   * Pairs fomJson with toDataLocation for data_location, which holds a Map<Long, StdLocation>.
   * Every insert, every updateDataLocation call and every full-row read goes through it.
   */
  private val __dataLocationConverter: DataLocationConverter = DataLocationConverter()

  /**
   * Binds all thirteen columns of a LocalVentureDataDto by position. The bind order in its bind
   * method must match the column list of its INSERT string exactly, or values land in the wrong
   * columns.
   */
  private val __insertionAdapterOfLocalVentureDataDto: EntityInsertionAdapter<LocalVentureDataDto>

  /**
   * Each SharedSQLiteStatement field holds one reusable compiled UPDATE or DELETE. Callers acquire
   * it, bind it, run it and then release it, so the next call can reuse the same compiled
   * statement.
   */
  private val __preparedStmtOfUpdateVentureState: SharedSQLiteStatement

  private val __preparedStmtOfUpdateVentureInitialOdometer: SharedSQLiteStatement

  private val __preparedStmtOfUpdateVentureTraveledDistanceInPause: SharedSQLiteStatement

  /**
   * Unlike the set-style statements, this one and the pause-duration statement add the bound value
   * to the stored one, so repeated calls accumulate.
   */
  private val __preparedStmtOfAddInMovementDurationToVenture: SharedSQLiteStatement

  private val __preparedStmtOfAddInPauseDurationToVenture: SharedSQLiteStatement

  private val __preparedStmtOfUpdateDataStream: SharedSQLiteStatement

  private val __preparedStmtOfUpdateDataSummary: SharedSQLiteStatement

  private val __preparedStmtOfUpdateDataLocation: SharedSQLiteStatement

  private val __preparedStmtOfDeleteById: SharedSQLiteStatement

  init {
    // The anonymous subclass supplies the SQL and the per-field binding. EntityInsertionAdapter
    // then reuses it for every insert made through insertVentureData.
    this.__insertionAdapterOfLocalVentureDataDto = object : EntityInsertionAdapter<LocalVentureDataDto>(__db) {
      // nullif(?, 0) binds an id of 0 as NULL, so no explicit id is written. Any other id, for
      // example 42, is written as given. If it conflicts with a table constraint, OR ABORT makes
      // the insert throw instead of replacing the row.
      public override fun createQuery(): String =
          "INSERT OR ABORT INTO `local_venture_data` (`id`,`name`,`start_zoned_date_time`,`duration_in_movement_millis`,`duration_in_pause_millis`,`initial_odometer_metres`,`traveled_distance_in_pause_metres`,`state`,`bikeName`,`bikeBrand`,`data_stream`,`data_summary`,`data_location`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?)"

      // Positions 1 to 13 follow the column order of the INSERT string one for one. Moving a
      // column in the SQL without moving its bind call here would silently swap values.
      public override fun bind(statement: SupportSQLiteStatement, dto: LocalVentureDataDto): Unit
          {
        // id, both durations and the pause distance are bound with bindLong and no null branch
        // because those DTO fields are non-null Longs. The other fields are nullable and get a
        // bindNull branch.
        statement.bindLong(1, dto.id)
        // An absent text field is bound as SQL NULL, not as an empty string. The readers below
        // then see isNull true and give back Kotlin null.
        if (dto.name == null) {
          statement.bindNull(2)
        } else {
          statement.bindString(2, dto.name)
        }
        if (dto.startZonedDateTime == null) {
          statement.bindNull(3)
        } else {
          statement.bindString(3, dto.startZonedDateTime)
        }
        statement.bindLong(4, dto.durationInMovementMillis)
        statement.bindLong(5, dto.durationInPauseMillis)
        // A null odometer is stored as NULL. getInitialOdometerAsFlow then emits null, the same
        // value it emits when the row does not exist.
        if (dto.initialOdometerMetres == null) {
          statement.bindNull(6)
        } else {
          statement.bindLong(6, dto.initialOdometerMetres)
        }
        statement.bindLong(7, dto.traveledDistanceInPauseMetres)
        if (dto.state == null) {
          statement.bindNull(8)
        } else {
          statement.bindString(8, dto.state)
        }
        if (dto.bikeName == null) {
          statement.bindNull(9)
        } else {
          statement.bindString(9, dto.bikeName)
        }
        if (dto.bikeBrand == null) {
          statement.bindNull(10)
        } else {
          statement.bindString(10, dto.bikeBrand)
        }
        // The converter returns a String? for the map. A null result is stored as NULL and goes
        // back through toDataStream on read. _tmp is reused for all three map columns in turn.
        var _tmp: String? = __dataStreamConverter.fromJson(dto.dataStream)
        if (_tmp == null) {
          statement.bindNull(11)
        } else {
          statement.bindString(11, _tmp)
        }
        // fomJson is the summary converter's writer. It has the same null-to-NULL handling as
        // data_stream.
        _tmp = __dataSummaryConverter.fomJson(dto.dataSummary)
        if (_tmp == null) {
          statement.bindNull(12)
        } else {
          statement.bindString(12, _tmp)
        }
        // This is the last bound position. Thirteen placeholders in the INSERT string must equal
        // thirteen bind calls here.
        _tmp = __dataLocationConverter.fomJson(dto.dataLocation)
        if (_tmp == null) {
          statement.bindNull(13)
        } else {
          statement.bindString(13, _tmp)
        }
      }
    }
    // Overwrites the state column. Every state-based reader and deleteVenturesByState filters on
    // this value, so what is written here decides which of those queries match the row.
    this.__preparedStmtOfUpdateVentureState = object : SharedSQLiteStatement(__db) {
      public override fun createQuery(): String =
          "UPDATE local_venture_data SET state = ? WHERE id = ?"
    }
    this.__preparedStmtOfUpdateVentureInitialOdometer = object : SharedSQLiteStatement(__db) {
      public override fun createQuery(): String =
          "UPDATE local_venture_data SET initial_odometer_metres = ? WHERE id = ?"
    }
    // Sets the pause distance outright. Only the two duration statements below add to the stored
    // value.
    this.__preparedStmtOfUpdateVentureTraveledDistanceInPause = object : SharedSQLiteStatement(__db) {
      public override fun createQuery(): String =
          "UPDATE local_venture_data SET traveled_distance_in_pause_metres = ? WHERE id = ?"
    }
    // The addition happens inside SQL, so it applies to whatever value is stored when the
    // statement runs. For example, a stored 60000 plus a bound 1500 gives 61500.
    this.__preparedStmtOfAddInMovementDurationToVenture = object : SharedSQLiteStatement(__db) {
      public override fun createQuery(): String =
          "UPDATE local_venture_data SET duration_in_movement_millis = duration_in_movement_millis + ? WHERE id = ?"
    }
    // Same additive form as the movement duration, applied to duration_in_pause_millis.
    this.__preparedStmtOfAddInPauseDurationToVenture = object : SharedSQLiteStatement(__db) {
      public override fun createQuery(): String =
          "UPDATE local_venture_data SET duration_in_pause_millis = duration_in_pause_millis + ? WHERE id = ?"
    }
    // The three data_* statements replace the whole serialized column. Nothing is merged with what
    // is already stored.
    this.__preparedStmtOfUpdateDataStream = object : SharedSQLiteStatement(__db) {
      public override fun createQuery(): String =
          "UPDATE local_venture_data SET data_stream = ? WHERE id = ?"
    }
    this.__preparedStmtOfUpdateDataSummary = object : SharedSQLiteStatement(__db) {
      public override fun createQuery(): String =
          "UPDATE local_venture_data SET data_summary = ? WHERE id = ?"
    }
    this.__preparedStmtOfUpdateDataLocation = object : SharedSQLiteStatement(__db) {
      public override fun createQuery(): String =
          "UPDATE local_venture_data SET data_location = ? WHERE id = ?"
    }
    this.__preparedStmtOfDeleteById = object : SharedSQLiteStatement(__db) {
      public override fun createQuery(): String = "DELETE FROM local_venture_data WHERE id = ?"
    }
  }

  /**
   * Runs on Room's write path with inTransaction true. If the insert throws,
   * setTransactionSuccessful is never reached and endTransaction ends the transaction without
   * committing, so no partial row remains.
   */
  public override suspend fun insertVentureData(ventureData: LocalVentureDataDto): Long =
      CoroutinesRoom.execute(__db, true, object : Callable<Long> {
    public override fun call(): Long {
      __db.beginTransaction()
      try {
        // Returns the rowid that SQLite reports for the new row.
        val _result: Long = __insertionAdapterOfLocalVentureDataDto.insertAndReturnId(ventureData)
        __db.setTransactionSuccessful()
        return _result
      } finally {
        __db.endTransaction()
      }
    }
  })

  /**
   * Parameters are bound before the transaction begins. The outer finally releases the shared
   * statement even if beginTransaction or the update throws. An id with no matching row changes
   * nothing and raises no error.
   */
  public override suspend fun updateVentureState(id: Long, state: String): Unit =
      CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
    public override fun call() {
      // acquire hands out the shared compiled statement, which must be paired with the release in
      // the outer finally so it can be reused.
      val _stmt: SupportSQLiteStatement = __preparedStmtOfUpdateVentureState.acquire()
      if (state == null) {
        _stmt.bindNull(1)
      } else {
        _stmt.bindString(1, state)
      }
      // Parameter order follows the SQL: the new value at 1 and the id at 2.
      _stmt.bindLong(2, id)
      try {
        __db.beginTransaction()
        try {
          // The count of changed rows is discarded, so a caller cannot tell a missing id from a
          // successful update.
          _stmt.executeUpdateDelete()
          __db.setTransactionSuccessful()
        } finally {
          __db.endTransaction()
        }
      } finally {
        __preparedStmtOfUpdateVentureState.release(_stmt)
      }
    }
  })

  /**
   * A null initialOdometerMetres clears the column to NULL, after which getInitialOdometerAsFlow
   * emits null for this id.
   */
  public override suspend fun updateVentureInitialOdometer(id: Long, initialOdometerMetres: Long?): Unit =
      CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
    public override fun call() {
      // Same acquire, bind, run and release sequence as updateVentureState. Only the bound type
      // differs, with bindLong or bindNull at position 1.
      val _stmt: SupportSQLiteStatement = __preparedStmtOfUpdateVentureInitialOdometer.acquire()
      if (initialOdometerMetres == null) {
        _stmt.bindNull(1)
      } else {
        _stmt.bindLong(1, initialOdometerMetres)
      }
      _stmt.bindLong(2, id)
      try {
        __db.beginTransaction()
        try {
          _stmt.executeUpdateDelete()
          __db.setTransactionSuccessful()
        } finally {
          __db.endTransaction()
        }
      } finally {
        __preparedStmtOfUpdateVentureInitialOdometer.release(_stmt)
      }
    }
  })

  /**
   * Sets the pause distance rather than adding to it. A caller keeping a running total must pass
   * the new total, not the increment.
   */
  public override suspend fun updateVentureTraveledDistanceInPause(id: Long,
      traveledDistanceInPause: Long): Unit = CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
    public override fun call() {
      val _stmt: SupportSQLiteStatement =
          __preparedStmtOfUpdateVentureTraveledDistanceInPause.acquire()
      _stmt.bindLong(1, traveledDistanceInPause)
      _stmt.bindLong(2, id)
      try {
        __db.beginTransaction()
        try {
          _stmt.executeUpdateDelete()
          __db.setTransactionSuccessful()
        } finally {
          __db.endTransaction()
        }
      } finally {
        __preparedStmtOfUpdateVentureTraveledDistanceInPause.release(_stmt)
      }
    }
  })

  /**
   * Adds to the stored movement time. Each call counts its value once more, so a caller must pass
   * only the time not yet added, or that time is counted twice.
   */
  public override suspend fun addInMovementDurationToVenture(id: Long,
      durationInMovementMillis: Long): Unit = CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
    public override fun call() {
      val _stmt: SupportSQLiteStatement =
          __preparedStmtOfAddInMovementDurationToVenture.acquire()
      // Example: a stored 120000 and an argument of 5000 leave 125000 on the row with this id.
      _stmt.bindLong(1, durationInMovementMillis)
      _stmt.bindLong(2, id)
      try {
        __db.beginTransaction()
        try {
          _stmt.executeUpdateDelete()
          __db.setTransactionSuccessful()
        } finally {
          __db.endTransaction()
        }
      } finally {
        __preparedStmtOfAddInMovementDurationToVenture.release(_stmt)
      }
    }
  })

  /**
   * Pause counterpart of addInMovementDurationToVenture, with the same rule that each call adds
   * its value on top of the stored total.
   */
  public override suspend fun addInPauseDurationToVenture(id: Long, durationInPauseMillis: Long):
      Unit = CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
    public override fun call() {
      val _stmt: SupportSQLiteStatement = __preparedStmtOfAddInPauseDurationToVenture.acquire()
      _stmt.bindLong(1, durationInPauseMillis)
      _stmt.bindLong(2, id)
      try {
        __db.beginTransaction()
        try {
          _stmt.executeUpdateDelete()
          __db.setTransactionSuccessful()
        } finally {
          __db.endTransaction()
        }
      } finally {
        __preparedStmtOfAddInPauseDurationToVenture.release(_stmt)
      }
    }
  })

  /**
   * Serializes the whole map and replaces data_stream with it. To keep earlier samples, a caller
   * must pass the full map including them.
   */
  public override suspend fun updateDataStream(id: Long, dataStream: Map<Long, Map<Short, Double>>):
      Unit = CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
    public override fun call() {
      val _stmt: SupportSQLiteStatement = __preparedStmtOfUpdateDataStream.acquire()
      // Conversion happens before the transaction begins, so the transaction covers only the
      // UPDATE itself.
      val _tmp: String? = __dataStreamConverter.fromJson(dataStream)
      if (_tmp == null) {
        _stmt.bindNull(1)
      } else {
        _stmt.bindString(1, _tmp)
      }
      _stmt.bindLong(2, id)
      try {
        __db.beginTransaction()
        try {
          _stmt.executeUpdateDelete()
          __db.setTransactionSuccessful()
        } finally {
          __db.endTransaction()
        }
      } finally {
        __preparedStmtOfUpdateDataStream.release(_stmt)
      }
    }
  })

  /**
   * Same replace-whole-column rule, for data_summary, written through fomJson.
   */
  public override suspend fun updateDataSummary(id: Long, dataSummary: Map<Short, Double>): Unit =
      CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
    public override fun call() {
      val _stmt: SupportSQLiteStatement = __preparedStmtOfUpdateDataSummary.acquire()
      val _tmp: String? = __dataSummaryConverter.fomJson(dataSummary)
      if (_tmp == null) {
        _stmt.bindNull(1)
      } else {
        _stmt.bindString(1, _tmp)
      }
      _stmt.bindLong(2, id)
      try {
        __db.beginTransaction()
        try {
          _stmt.executeUpdateDelete()
          __db.setTransactionSuccessful()
        } finally {
          __db.endTransaction()
        }
      } finally {
        __preparedStmtOfUpdateDataSummary.release(_stmt)
      }
    }
  })

  /**
   * Same replace-whole-column rule, for data_location. Earlier location entries survive only if
   * the passed map still contains them.
   */
  public override suspend fun updateDataLocation(id: Long, dataLocation: Map<Long, StdLocation>):
      Unit = CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
    public override fun call() {
      val _stmt: SupportSQLiteStatement = __preparedStmtOfUpdateDataLocation.acquire()
      val _tmp: String? = __dataLocationConverter.fomJson(dataLocation)
      if (_tmp == null) {
        _stmt.bindNull(1)
      } else {
        _stmt.bindString(1, _tmp)
      }
      _stmt.bindLong(2, id)
      try {
        __db.beginTransaction()
        try {
          _stmt.executeUpdateDelete()
          __db.setTransactionSuccessful()
        } finally {
          __db.endTransaction()
        }
      } finally {
        __preparedStmtOfUpdateDataLocation.release(_stmt)
      }
    }
  })

  /**
   * Removes the row with this id. Every Flow in this class watches local_venture_data, so they all
   * re-run, and the by-id Flows then emit null for the deleted id.
   */
  public override suspend fun deleteById(ventureId: Long): Unit =
      CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
    public override fun call() {
      val _stmt: SupportSQLiteStatement = __preparedStmtOfDeleteById.acquire()
      _stmt.bindLong(1, ventureId)
      try {
        __db.beginTransaction()
        try {
          _stmt.executeUpdateDelete()
          __db.setTransactionSuccessful()
        } finally {
          __db.endTransaction()
        }
      } finally {
        __preparedStmtOfDeleteById.release(_stmt)
      }
    }
  })

  /**
   * Builds its SQL on every call because the number of placeholders depends on states.size. For
   * example, three states give the clause state in (?,?,?).
   */
  public override suspend fun deleteVenturesByState(states: Array<String>): Unit =
      CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
    public override fun call() {
      val _sb: StringBuilder =
          StringBuilder("DELETE FROM local_venture_data WHERE state in (")
      val _inputSize: Int = states.size
      // Appends one ? per state, separated by commas. The closing parenthesis is appended on the
      // next line.
      appendPlaceholders(_sb, _inputSize)
      _sb.append(")")
      val _query: String = _sb.toString()
      // Checks that the call is off the main thread and not inside a suspending transaction before
      // the writable database is opened.
      __db.assertNotMainThread()
      __db.assertNotSuspendingTransaction()
      val _stmt: SupportSQLiteStatement =
          __db.openHelper.writableDatabase.compileStatement(_query)
      var _argIndex: Int = 1
      // Binds the states in array order to placeholders 1 to n, so the nth state fills the nth ?.
      for (_item: String? in states) {
        if (_item == null) {
          _stmt.bindNull(_argIndex)
        } else {
          _stmt.bindString(_argIndex, _item)
        }
        _argIndex++
      }
      // Deletes every row whose state is in the list within one transaction, so a failure part way
      // through deletes none of them.
      __db.beginTransaction()
      try {
        _stmt.executeUpdateDelete()
        __db.setTransactionSuccessful()
      } finally {
        __db.endTransaction()
      }
    }
  })

  /**
   * One-shot read of every row whose state is in the list. The query is bound here, outside the
   * Callable, and released in the Callable's finally, so each call works with its own query
   * object.
   */
  public override suspend fun getVenturesByState(states: Array<String>): List<LocalVentureDto> {
    val _sb: StringBuilder =
        StringBuilder("SELECT * FROM local_venture_data WHERE state in (")
    val _inputSize: Int = states.size
    appendPlaceholders(_sb, _inputSize)
    // ORDER BY id DESC puts the highest id first, so index 0 of the result is the matching row
    // with the largest id.
    _sb.append(") ORDER BY id DESC")
    val _sql: String = _sb.toString()
    // One argument per state. The leading 0 stands for the fixed arguments, of which this SQL has
    // none.
    val _argCount: Int = 0 + _inputSize
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, _argCount)
    var _argIndex: Int = 1
    for (_item: String? in states) {
      if (_item == null) {
        _statement.bindNull(_argIndex)
      } else {
        _statement.bindString(_argIndex, _item)
      }
      _argIndex++
    }
    // inTransaction true sends the read through Room's transaction path, and call begins its own
    // transaction around the cursor.
    return CoroutinesRoom.execute(__db, true, CancellationSignal(),
        object : Callable<List<LocalVentureDto>> {
      public override fun call(): List<LocalVentureDto> {
        // The transaction keeps the whole cursor walk on one consistent view of the table while
        // the rows are mapped.
        __db.beginTransaction()
        try {
          val _cursor: Cursor = query(__db, _statement, false, null)
          try {
            // Column positions are looked up by name once per query, not once per row, and reused
            // for every row in the loop.
            val _cursorIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
            val _cursorIndexOfName: Int = getColumnIndexOrThrow(_cursor, "name")
            val _cursorIndexOfStartZonedDateTime: Int =
                getColumnIndexOrThrow(_cursor, "start_zoned_date_time")
            val _cursorIndexOfDurationInMovementMillis: Int =
                getColumnIndexOrThrow(_cursor, "duration_in_movement_millis")
            val _cursorIndexOfDurationInPauseMillis: Int =
                getColumnIndexOrThrow(_cursor, "duration_in_pause_millis")
            val _cursorIndexOfInitialOdometerMetres: Int =
                getColumnIndexOrThrow(_cursor, "initial_odometer_metres")
            val _cursorIndexOfTraveledDistanceInPauseMetres: Int =
                getColumnIndexOrThrow(_cursor, "traveled_distance_in_pause_metres")
            val _cursorIndexOfState: Int = getColumnIndexOrThrow(_cursor, "state")
            val _cursorIndexOfBikeName: Int =
                getColumnIndexOrThrow(_cursor, "bikeName")
            val _cursorIndexOfBikeBrand: Int =
                getColumnIndexOrThrow(_cursor, "bikeBrand")
            val _cursorIndexOfDataStream: Int =
                getColumnIndexOrThrow(_cursor, "data_stream")
            val _cursorIndexOfDataSummary: Int =
                getColumnIndexOrThrow(_cursor, "data_summary")
            val _cursorIndexOfDataLocation: Int =
                getColumnIndexOrThrow(_cursor, "data_location")
            // The list is sized from the cursor's row count. No matching rows give an empty list,
            // never null.
            val _result: MutableList<LocalVentureDto> = ArrayList<LocalVentureDto>(_cursor.count)
            while (_cursor.moveToNext()) {
              val _item: LocalVentureDto
              val _tmp: LocalVentureDataDto
              val _tmpId: Long
              // Non-null columns such as id, both durations and the pause distance are read with
              // getLong directly, with no isNull test.
              _tmpId = _cursor.getLong(_cursorIndexOfId)
              val _tmpName: String?
              if (_cursor.isNull(_cursorIndexOfName)) {
                _tmpName = null
              } else {
                _tmpName = _cursor.getString(_cursorIndexOfName)
              }
              val _tmpStartZonedDateTime: String?
              if (_cursor.isNull(_cursorIndexOfStartZonedDateTime)) {
                _tmpStartZonedDateTime = null
              } else {
                _tmpStartZonedDateTime = _cursor.getString(_cursorIndexOfStartZonedDateTime)
              }
              val _tmpDurationInMovementMillis: Long
              _tmpDurationInMovementMillis = _cursor.getLong(_cursorIndexOfDurationInMovementMillis)
              val _tmpDurationInPauseMillis: Long
              _tmpDurationInPauseMillis = _cursor.getLong(_cursorIndexOfDurationInPauseMillis)
              val _tmpInitialOdometerMetres: Long?
              if (_cursor.isNull(_cursorIndexOfInitialOdometerMetres)) {
                _tmpInitialOdometerMetres = null
              } else {
                _tmpInitialOdometerMetres = _cursor.getLong(_cursorIndexOfInitialOdometerMetres)
              }
              val _tmpTraveledDistanceInPauseMetres: Long
              _tmpTraveledDistanceInPauseMetres =
                  _cursor.getLong(_cursorIndexOfTraveledDistanceInPauseMetres)
              val _tmpState: String?
              if (_cursor.isNull(_cursorIndexOfState)) {
                _tmpState = null
              } else {
                _tmpState = _cursor.getString(_cursorIndexOfState)
              }
              val _tmpBikeName: String?
              if (_cursor.isNull(_cursorIndexOfBikeName)) {
                _tmpBikeName = null
              } else {
                _tmpBikeName = _cursor.getString(_cursorIndexOfBikeName)
              }
              val _tmpBikeBrand: String?
              if (_cursor.isNull(_cursorIndexOfBikeBrand)) {
                _tmpBikeBrand = null
              } else {
                _tmpBikeBrand = _cursor.getString(_cursorIndexOfBikeBrand)
              }
              val _tmpDataStream: String?
              if (_cursor.isNull(_cursorIndexOfDataStream)) {
                _tmpDataStream = null
              } else {
                _tmpDataStream = _cursor.getString(_cursorIndexOfDataStream)
              }
              // The stored string, or null for a NULL column, is handed to the converter, and the
              // converter decides what map, if any, comes back.
              val _tmpDataStream_1: Map<Long, Map<Short, Double>>? =
                  __dataStreamConverter.toDataStream(_tmpDataStream)
              val _tmpDataSummary: String?
              if (_cursor.isNull(_cursorIndexOfDataSummary)) {
                _tmpDataSummary = null
              } else {
                _tmpDataSummary = _cursor.getString(_cursorIndexOfDataSummary)
              }
              val _tmpDataSummary_1: Map<Short, Double>? =
                  __dataSummaryConverter.toDataSummary(_tmpDataSummary)
              val _tmpDataLocation: String?
              if (_cursor.isNull(_cursorIndexOfDataLocation)) {
                _tmpDataLocation = null
              } else {
                _tmpDataLocation = _cursor.getString(_cursorIndexOfDataLocation)
              }
              val _tmpDataLocation_1: Map<Long, StdLocation>? =
                  __dataLocationConverter.toDataLocation(_tmpDataLocation)
              // Rebuilds the DTO with named arguments, so the order of fields here does not need
              // to match the column order.
              _tmp = LocalVentureDataDto(
                id = _tmpId,
                name = _tmpName,
                startZonedDateTime = _tmpStartZonedDateTime,
                durationInMovementMillis = _tmpDurationInMovementMillis,
                durationInPauseMillis = _tmpDurationInPauseMillis,
                initialOdometerMetres = _tmpInitialOdometerMetres,
                traveledDistanceInPauseMetres = _tmpTraveledDistanceInPauseMetres,
                state = _tmpState,
                bikeName = _tmpBikeName,
                bikeBrand = _tmpBikeBrand,
                dataStream = _tmpDataStream_1,
                dataSummary = _tmpDataSummary_1,
                dataLocation = _tmpDataLocation_1,
                )
              // Each row is wrapped in a LocalVentureDto around its LocalVentureDataDto.
              _item = LocalVentureDto(_tmp)
              _result.add(_item)
            }
            // Marked successful only after every row is mapped. If a converter throws, the
            // transaction is left unmarked and endTransaction ends it without committing.
            __db.setTransactionSuccessful()
            return _result
          } finally {
            // The query is released here together with the cursor, so it cannot be re-run, and a
            // later call builds a new one.
            _cursor.close()
            _statement.release()
          }
        } finally {
          __db.endTransaction()
        }
      }
    })
  }

  /**
   * Emits the id and movement duration of one row, or null when no row has this id. It re-runs
   * after any change to local_venture_data, including changes to other rows.
   */
  public override fun getVentureInMovementDurationByIdAsFlow(id: Long):
      Flow<LocalVentureInMovementDurationPartialDto?> {
    // The outer SELECT lists exactly id and then duration_in_movement_millis. That fixed order is
    // why the values are read at positions 0 and 1 below.
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire("SELECT `id`, `duration_in_movement_millis` FROM (SELECT * FROM local_venture_data WHERE id = ?)",
        1)
    var _argIndex: Int = 1
    _statement.bindLong(_argIndex, id)
    // inTransaction is false, so each re-run is a plain read. The table array is what Room watches
    // for invalidation.
    return CoroutinesRoom.createFlow(__db, false, arrayOf("local_venture_data"),
        object : Callable<LocalVentureInMovementDurationPartialDto?> {
      public override fun call():
          LocalVentureInMovementDurationPartialDto? {
        // The same bound query is executed on every re-run of this Callable.
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          val _result: LocalVentureInMovementDurationPartialDto?
          if (_cursor.moveToFirst()) {
            val _tmpId: Long
            _tmpId = _cursor.getLong(0)
            val _tmpDurationInMovementMillis: Long
            _tmpDurationInMovementMillis = _cursor.getLong(1)
            // Both values come from non-null getLong reads, so a returned DTO always carries both
            // numbers.
            _result = LocalVentureInMovementDurationPartialDto(_tmpId, _tmpDurationInMovementMillis)
          } else {
            _result = null
          }
          return _result
        } finally {
          _cursor.close()
        }
      }

      // The query is bound once and reused for every re-run, so it is released only when this
      // Callable is finalized, never after a single call.
      public fun finalize() {
        _statement.release()
      }
    })
  }

  /**
   * Full-row Flow for one id that emits null while the row is missing or after it is deleted.
   */
  public override fun getLocalVentureDataByIdAsFlow(id: Long): Flow<LocalVentureDataDto?> {
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire("SELECT * FROM local_venture_data WHERE local_venture_data.id = ?",
        1)
    var _argIndex: Int = 1
    _statement.bindLong(_argIndex, id)
    return CoroutinesRoom.createFlow(__db, false, arrayOf("local_venture_data"),
        object : Callable<LocalVentureDataDto?> {
      // Runs without an explicit transaction, unlike the reader in getLastVentureByState, which
      // begins one inside call.
      public override fun call(): LocalVentureDataDto? {
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          // Indexes are looked up by name again on every re-run because a new cursor is opened
          // each time.
          val _cursorIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
          val _cursorIndexOfName: Int = getColumnIndexOrThrow(_cursor, "name")
          val _cursorIndexOfStartZonedDateTime: Int =
              getColumnIndexOrThrow(_cursor, "start_zoned_date_time")
          val _cursorIndexOfDurationInMovementMillis: Int =
              getColumnIndexOrThrow(_cursor, "duration_in_movement_millis")
          val _cursorIndexOfDurationInPauseMillis: Int =
              getColumnIndexOrThrow(_cursor, "duration_in_pause_millis")
          val _cursorIndexOfInitialOdometerMetres: Int =
              getColumnIndexOrThrow(_cursor, "initial_odometer_metres")
          val _cursorIndexOfTraveledDistanceInPauseMetres: Int =
              getColumnIndexOrThrow(_cursor, "traveled_distance_in_pause_metres")
          val _cursorIndexOfState: Int = getColumnIndexOrThrow(_cursor, "state")
          val _cursorIndexOfBikeName: Int =
              getColumnIndexOrThrow(_cursor, "bikeName")
          val _cursorIndexOfBikeBrand: Int =
              getColumnIndexOrThrow(_cursor, "bikeBrand")
          val _cursorIndexOfDataStream: Int =
              getColumnIndexOrThrow(_cursor, "data_stream")
          val _cursorIndexOfDataSummary: Int =
              getColumnIndexOrThrow(_cursor, "data_summary")
          val _cursorIndexOfDataLocation: Int =
              getColumnIndexOrThrow(_cursor, "data_location")
          val _result: LocalVentureDataDto?
          if (_cursor.moveToFirst()) {
            val _tmpId: Long
            _tmpId = _cursor.getLong(_cursorIndexOfId)
            val _tmpName: String?
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName)
            }
            val _tmpStartZonedDateTime: String?
            if (_cursor.isNull(_cursorIndexOfStartZonedDateTime)) {
              _tmpStartZonedDateTime = null
            } else {
              _tmpStartZonedDateTime = _cursor.getString(_cursorIndexOfStartZonedDateTime)
            }
            val _tmpDurationInMovementMillis: Long
            _tmpDurationInMovementMillis = _cursor.getLong(_cursorIndexOfDurationInMovementMillis)
            val _tmpDurationInPauseMillis: Long
            _tmpDurationInPauseMillis = _cursor.getLong(_cursorIndexOfDurationInPauseMillis)
            val _tmpInitialOdometerMetres: Long?
            if (_cursor.isNull(_cursorIndexOfInitialOdometerMetres)) {
              _tmpInitialOdometerMetres = null
            } else {
              _tmpInitialOdometerMetres = _cursor.getLong(_cursorIndexOfInitialOdometerMetres)
            }
            val _tmpTraveledDistanceInPauseMetres: Long
            _tmpTraveledDistanceInPauseMetres =
                _cursor.getLong(_cursorIndexOfTraveledDistanceInPauseMetres)
            val _tmpState: String?
            if (_cursor.isNull(_cursorIndexOfState)) {
              _tmpState = null
            } else {
              _tmpState = _cursor.getString(_cursorIndexOfState)
            }
            val _tmpBikeName: String?
            if (_cursor.isNull(_cursorIndexOfBikeName)) {
              _tmpBikeName = null
            } else {
              _tmpBikeName = _cursor.getString(_cursorIndexOfBikeName)
            }
            val _tmpBikeBrand: String?
            if (_cursor.isNull(_cursorIndexOfBikeBrand)) {
              _tmpBikeBrand = null
            } else {
              _tmpBikeBrand = _cursor.getString(_cursorIndexOfBikeBrand)
            }
            val _tmpDataStream: String?
            if (_cursor.isNull(_cursorIndexOfDataStream)) {
              _tmpDataStream = null
            } else {
              _tmpDataStream = _cursor.getString(_cursorIndexOfDataStream)
            }
            val _tmpDataStream_1: Map<Long, Map<Short, Double>>? =
                __dataStreamConverter.toDataStream(_tmpDataStream)
            val _tmpDataSummary: String?
            if (_cursor.isNull(_cursorIndexOfDataSummary)) {
              _tmpDataSummary = null
            } else {
              _tmpDataSummary = _cursor.getString(_cursorIndexOfDataSummary)
            }
            val _tmpDataSummary_1: Map<Short, Double>? =
                __dataSummaryConverter.toDataSummary(_tmpDataSummary)
            val _tmpDataLocation: String?
            if (_cursor.isNull(_cursorIndexOfDataLocation)) {
              _tmpDataLocation = null
            } else {
              _tmpDataLocation = _cursor.getString(_cursorIndexOfDataLocation)
            }
            val _tmpDataLocation_1: Map<Long, StdLocation>? =
                __dataLocationConverter.toDataLocation(_tmpDataLocation)
            // The DTO is returned as it is, not wrapped in LocalVentureDto as the suspend readers
            // and getLastVentureByState do.
            _result = LocalVentureDataDto(
              id = _tmpId,
              name = _tmpName,
              startZonedDateTime = _tmpStartZonedDateTime,
              durationInMovementMillis = _tmpDurationInMovementMillis,
              durationInPauseMillis = _tmpDurationInPauseMillis,
              initialOdometerMetres = _tmpInitialOdometerMetres,
              traveledDistanceInPauseMetres = _tmpTraveledDistanceInPauseMetres,
              state = _tmpState,
              bikeName = _tmpBikeName,
              bikeBrand = _tmpBikeBrand,
              dataStream = _tmpDataStream_1,
              dataSummary = _tmpDataSummary_1,
              dataLocation = _tmpDataLocation_1,
              )
          } else {
            _result = null
          }
          // The cursor is closed after each run, while the query stays bound for the next one.
          return _result
        } finally {
          _cursor.close()
        }
      }

      public fun finalize() {
        _statement.release()
      }
    })
  }

  /**
   * Emits the id and state of one row. The state inside may itself be null when the column holds
   * NULL, which is distinct from a null result for a missing row.
   */
  public override fun getVentureStateByIdAsFlow(id: Long): Flow<LocalVentureStatePartialDto?> {
    // The fixed column order of id then state is what the positional reads at 0 and 1 below rely
    // on.
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire("SELECT `id`, `state` FROM (SELECT * FROM local_venture_data WHERE id = ?)",
        1)
    var _argIndex: Int = 1
    _statement.bindLong(_argIndex, id)
    return CoroutinesRoom.createFlow(__db, false, arrayOf("local_venture_data"), object :
        Callable<LocalVentureStatePartialDto?> {
      public override fun call(): LocalVentureStatePartialDto? {
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          val _result: LocalVentureStatePartialDto?
          if (_cursor.moveToFirst()) {
            val _tmpId: Long
            _tmpId = _cursor.getLong(0)
            val _tmpState: String?
            if (_cursor.isNull(1)) {
              _tmpState = null
            } else {
              _tmpState = _cursor.getString(1)
            }
            // A non-null result always carries the id, even when its state is null.
            _result = LocalVentureStatePartialDto(_tmpId, _tmpState)
          } else {
            _result = null
          }
          return _result
        } finally {
          _cursor.close()
        }
      }

      public fun finalize() {
        _statement.release()
      }
    })
  }

  /**
   * One-shot full-row read by id, wrapped in LocalVentureDto, that returns null when no row
   * matches.
   */
  public override suspend fun getVentureById(id: Long): LocalVentureDto? {
    val _statement: RoomSQLiteQuery =
        RoomSQLiteQuery.acquire("SELECT * FROM local_venture_data WHERE id = ?", 1)
    var _argIndex: Int = 1
    _statement.bindLong(_argIndex, id)
    // Follows the same transaction and release pattern as getVenturesByState, but maps only the
    // first row.
    return CoroutinesRoom.execute(__db, true, CancellationSignal(),
        object : Callable<LocalVentureDto?> {
      public override fun call(): LocalVentureDto? {
        __db.beginTransaction()
        try {
          val _cursor: Cursor = query(__db, _statement, false, null)
          try {
            val _cursorIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
            val _cursorIndexOfName: Int = getColumnIndexOrThrow(_cursor, "name")
            val _cursorIndexOfStartZonedDateTime: Int =
                getColumnIndexOrThrow(_cursor, "start_zoned_date_time")
            val _cursorIndexOfDurationInMovementMillis: Int =
                getColumnIndexOrThrow(_cursor, "duration_in_movement_millis")
            val _cursorIndexOfDurationInPauseMillis: Int =
                getColumnIndexOrThrow(_cursor, "duration_in_pause_millis")
            val _cursorIndexOfInitialOdometerMetres: Int =
                getColumnIndexOrThrow(_cursor, "initial_odometer_metres")
            val _cursorIndexOfTraveledDistanceInPauseMetres: Int =
                getColumnIndexOrThrow(_cursor, "traveled_distance_in_pause_metres")
            val _cursorIndexOfState: Int = getColumnIndexOrThrow(_cursor, "state")
            val _cursorIndexOfBikeName: Int =
                getColumnIndexOrThrow(_cursor, "bikeName")
            val _cursorIndexOfBikeBrand: Int =
                getColumnIndexOrThrow(_cursor, "bikeBrand")
            val _cursorIndexOfDataStream: Int =
                getColumnIndexOrThrow(_cursor, "data_stream")
            val _cursorIndexOfDataSummary: Int =
                getColumnIndexOrThrow(_cursor, "data_summary")
            val _cursorIndexOfDataLocation: Int =
                getColumnIndexOrThrow(_cursor, "data_location")
            // Stays null when the cursor is empty, and setTransactionSuccessful still runs in that
            // case.
            val _result: LocalVentureDto?
            if (_cursor.moveToFirst()) {
              val _tmp: LocalVentureDataDto
              val _tmpId: Long
              _tmpId = _cursor.getLong(_cursorIndexOfId)
              val _tmpName: String?
              if (_cursor.isNull(_cursorIndexOfName)) {
                _tmpName = null
              } else {
                _tmpName = _cursor.getString(_cursorIndexOfName)
              }
              val _tmpStartZonedDateTime: String?
              if (_cursor.isNull(_cursorIndexOfStartZonedDateTime)) {
                _tmpStartZonedDateTime = null
              } else {
                _tmpStartZonedDateTime = _cursor.getString(_cursorIndexOfStartZonedDateTime)
              }
              val _tmpDurationInMovementMillis: Long
              _tmpDurationInMovementMillis =
                  _cursor.getLong(_cursorIndexOfDurationInMovementMillis)
              val _tmpDurationInPauseMillis: Long
              _tmpDurationInPauseMillis = _cursor.getLong(_cursorIndexOfDurationInPauseMillis)
              val _tmpInitialOdometerMetres: Long?
              if (_cursor.isNull(_cursorIndexOfInitialOdometerMetres)) {
                _tmpInitialOdometerMetres = null
              } else {
                _tmpInitialOdometerMetres = _cursor.getLong(_cursorIndexOfInitialOdometerMetres)
              }
              val _tmpTraveledDistanceInPauseMetres: Long
              _tmpTraveledDistanceInPauseMetres =
                  _cursor.getLong(_cursorIndexOfTraveledDistanceInPauseMetres)
              val _tmpState: String?
              if (_cursor.isNull(_cursorIndexOfState)) {
                _tmpState = null
              } else {
                _tmpState = _cursor.getString(_cursorIndexOfState)
              }
              val _tmpBikeName: String?
              if (_cursor.isNull(_cursorIndexOfBikeName)) {
                _tmpBikeName = null
              } else {
                _tmpBikeName = _cursor.getString(_cursorIndexOfBikeName)
              }
              val _tmpBikeBrand: String?
              if (_cursor.isNull(_cursorIndexOfBikeBrand)) {
                _tmpBikeBrand = null
              } else {
                _tmpBikeBrand = _cursor.getString(_cursorIndexOfBikeBrand)
              }
              val _tmpDataStream: String?
              if (_cursor.isNull(_cursorIndexOfDataStream)) {
                _tmpDataStream = null
              } else {
                _tmpDataStream = _cursor.getString(_cursorIndexOfDataStream)
              }
              val _tmpDataStream_1: Map<Long, Map<Short, Double>>? =
                  __dataStreamConverter.toDataStream(_tmpDataStream)
              val _tmpDataSummary: String?
              if (_cursor.isNull(_cursorIndexOfDataSummary)) {
                _tmpDataSummary = null
              } else {
                _tmpDataSummary = _cursor.getString(_cursorIndexOfDataSummary)
              }
              val _tmpDataSummary_1: Map<Short, Double>? =
                  __dataSummaryConverter.toDataSummary(_tmpDataSummary)
              val _tmpDataLocation: String?
              if (_cursor.isNull(_cursorIndexOfDataLocation)) {
                _tmpDataLocation = null
              } else {
                _tmpDataLocation = _cursor.getString(_cursorIndexOfDataLocation)
              }
              val _tmpDataLocation_1: Map<Long, StdLocation>? =
                  __dataLocationConverter.toDataLocation(_tmpDataLocation)
              _tmp = LocalVentureDataDto(
                id = _tmpId,
                name = _tmpName,
                startZonedDateTime = _tmpStartZonedDateTime,
                durationInMovementMillis = _tmpDurationInMovementMillis,
                durationInPauseMillis = _tmpDurationInPauseMillis,
                initialOdometerMetres = _tmpInitialOdometerMetres,
                traveledDistanceInPauseMetres = _tmpTraveledDistanceInPauseMetres,
                state = _tmpState,
                bikeName = _tmpBikeName,
                bikeBrand = _tmpBikeBrand,
                dataStream = _tmpDataStream_1,
                dataSummary = _tmpDataSummary_1,
                dataLocation = _tmpDataLocation_1,
                )
              // A single row is wrapped the same way as each element of getVenturesByState.
              _result = LocalVentureDto(_tmp)
            } else {
              _result = null
            }
            __db.setTransactionSuccessful()
            return _result
          } finally {
            _cursor.close()
            _statement.release()
          }
        } finally {
          __db.endTransaction()
        }
      }
    })
  }

  /**
   * Flow of the row with the highest id among those whose state is in the list. With vararg a
   * caller passes states inline, so two states give the clause state in (?,?).
   */
  public override fun getLastVentureByState(vararg states: String): Flow<LocalVentureDto?> {
    val _sb: StringBuilder =
        StringBuilder("SELECT * FROM local_venture_data WHERE state in (")
    val _inputSize: Int = states.size
    appendPlaceholders(_sb, _inputSize)
    // Combined with ORDER BY id DESC, LIMIT 1 keeps only the matching row with the largest id.
    _sb.append(") ORDER BY id DESC LIMIT 1")
    val _sql: String = _sb.toString()
    val _argCount: Int = 0 + _inputSize
    // Bound once here and reused by every re-run of the Flow, so the set of states cannot change
    // after the call.
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, _argCount)
    var _argIndex: Int = 1
    for (_item: String? in states) {
      if (_item == null) {
        _statement.bindNull(_argIndex)
      } else {
        _statement.bindString(_argIndex, _item)
      }
      _argIndex++
    }
    // inTransaction is true here. The table array makes every change to local_venture_data re-run
    // the query, and a state change can move a different row to the top.
    return CoroutinesRoom.createFlow(__db, true, arrayOf("local_venture_data"),
        object : Callable<LocalVentureDto?> {
      public override fun call(): LocalVentureDto? {
        // Each re-run opens its own transaction around the cursor read.
        __db.beginTransaction()
        try {
          val _cursor: Cursor = query(__db, _statement, false, null)
          try {
            val _cursorIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
            val _cursorIndexOfName: Int = getColumnIndexOrThrow(_cursor, "name")
            val _cursorIndexOfStartZonedDateTime: Int =
                getColumnIndexOrThrow(_cursor, "start_zoned_date_time")
            val _cursorIndexOfDurationInMovementMillis: Int =
                getColumnIndexOrThrow(_cursor, "duration_in_movement_millis")
            val _cursorIndexOfDurationInPauseMillis: Int =
                getColumnIndexOrThrow(_cursor, "duration_in_pause_millis")
            val _cursorIndexOfInitialOdometerMetres: Int =
                getColumnIndexOrThrow(_cursor, "initial_odometer_metres")
            val _cursorIndexOfTraveledDistanceInPauseMetres: Int =
                getColumnIndexOrThrow(_cursor, "traveled_distance_in_pause_metres")
            val _cursorIndexOfState: Int = getColumnIndexOrThrow(_cursor, "state")
            val _cursorIndexOfBikeName: Int =
                getColumnIndexOrThrow(_cursor, "bikeName")
            val _cursorIndexOfBikeBrand: Int =
                getColumnIndexOrThrow(_cursor, "bikeBrand")
            val _cursorIndexOfDataStream: Int =
                getColumnIndexOrThrow(_cursor, "data_stream")
            val _cursorIndexOfDataSummary: Int =
                getColumnIndexOrThrow(_cursor, "data_summary")
            val _cursorIndexOfDataLocation: Int =
                getColumnIndexOrThrow(_cursor, "data_location")
            // Null when no row has any of the listed states, for example after those rows are
            // deleted or their state is changed.
            val _result: LocalVentureDto?
            if (_cursor.moveToFirst()) {
              val _tmp: LocalVentureDataDto
              val _tmpId: Long
              _tmpId = _cursor.getLong(_cursorIndexOfId)
              val _tmpName: String?
              if (_cursor.isNull(_cursorIndexOfName)) {
                _tmpName = null
              } else {
                _tmpName = _cursor.getString(_cursorIndexOfName)
              }
              val _tmpStartZonedDateTime: String?
              if (_cursor.isNull(_cursorIndexOfStartZonedDateTime)) {
                _tmpStartZonedDateTime = null
              } else {
                _tmpStartZonedDateTime = _cursor.getString(_cursorIndexOfStartZonedDateTime)
              }
              val _tmpDurationInMovementMillis: Long
              _tmpDurationInMovementMillis =
                  _cursor.getLong(_cursorIndexOfDurationInMovementMillis)
              val _tmpDurationInPauseMillis: Long
              _tmpDurationInPauseMillis = _cursor.getLong(_cursorIndexOfDurationInPauseMillis)
              val _tmpInitialOdometerMetres: Long?
              if (_cursor.isNull(_cursorIndexOfInitialOdometerMetres)) {
                _tmpInitialOdometerMetres = null
              } else {
                _tmpInitialOdometerMetres = _cursor.getLong(_cursorIndexOfInitialOdometerMetres)
              }
              val _tmpTraveledDistanceInPauseMetres: Long
              _tmpTraveledDistanceInPauseMetres =
                  _cursor.getLong(_cursorIndexOfTraveledDistanceInPauseMetres)
              val _tmpState: String?
              if (_cursor.isNull(_cursorIndexOfState)) {
                _tmpState = null
              } else {
                _tmpState = _cursor.getString(_cursorIndexOfState)
              }
              val _tmpBikeName: String?
              if (_cursor.isNull(_cursorIndexOfBikeName)) {
                _tmpBikeName = null
              } else {
                _tmpBikeName = _cursor.getString(_cursorIndexOfBikeName)
              }
              val _tmpBikeBrand: String?
              if (_cursor.isNull(_cursorIndexOfBikeBrand)) {
                _tmpBikeBrand = null
              } else {
                _tmpBikeBrand = _cursor.getString(_cursorIndexOfBikeBrand)
              }
              val _tmpDataStream: String?
              if (_cursor.isNull(_cursorIndexOfDataStream)) {
                _tmpDataStream = null
              } else {
                _tmpDataStream = _cursor.getString(_cursorIndexOfDataStream)
              }
              val _tmpDataStream_1: Map<Long, Map<Short, Double>>? =
                  __dataStreamConverter.toDataStream(_tmpDataStream)
              val _tmpDataSummary: String?
              if (_cursor.isNull(_cursorIndexOfDataSummary)) {
                _tmpDataSummary = null
              } else {
                _tmpDataSummary = _cursor.getString(_cursorIndexOfDataSummary)
              }
              val _tmpDataSummary_1: Map<Short, Double>? =
                  __dataSummaryConverter.toDataSummary(_tmpDataSummary)
              val _tmpDataLocation: String?
              if (_cursor.isNull(_cursorIndexOfDataLocation)) {
                _tmpDataLocation = null
              } else {
                _tmpDataLocation = _cursor.getString(_cursorIndexOfDataLocation)
              }
              val _tmpDataLocation_1: Map<Long, StdLocation>? =
                  __dataLocationConverter.toDataLocation(_tmpDataLocation)
              _tmp = LocalVentureDataDto(
                id = _tmpId,
                name = _tmpName,
                startZonedDateTime = _tmpStartZonedDateTime,
                durationInMovementMillis = _tmpDurationInMovementMillis,
                durationInPauseMillis = _tmpDurationInPauseMillis,
                initialOdometerMetres = _tmpInitialOdometerMetres,
                traveledDistanceInPauseMetres = _tmpTraveledDistanceInPauseMetres,
                state = _tmpState,
                bikeName = _tmpBikeName,
                bikeBrand = _tmpBikeBrand,
                dataStream = _tmpDataStream_1,
                dataSummary = _tmpDataSummary_1,
                dataLocation = _tmpDataLocation_1,
                )
              // Wrapped in LocalVentureDto like the suspend readers, unlike
              // getLocalVentureDataByIdAsFlow.
              _result = LocalVentureDto(_tmp)
            } else {
              _result = null
            }
            __db.setTransactionSuccessful()
            return _result
          } finally {
            // Only the cursor is closed here. The query stays bound for the next re-run and is
            // released in finalize.
            _cursor.close()
          }
        } finally {
          __db.endTransaction()
        }
      }

      public fun finalize() {
        _statement.release()
      }
    })
  }

  /**
   * Emits the initial odometer of one row. A missing row and a NULL column both produce null, so
   * collectors see the two cases the same way.
   */
  public override fun getInitialOdometerAsFlow(id: Long): Flow<Long?> {
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire("SELECT initial_odometer_metres FROM local_venture_data WHERE id = ?",
        1)
    var _argIndex: Int = 1
    // The id is bound once, and the Flow keeps watching that same id for its whole lifetime.
    _statement.bindLong(_argIndex, id)
    return CoroutinesRoom.createFlow(__db, false, arrayOf("local_venture_data"),
        object : Callable<Long?> {
      public override fun call(): Long? {
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          val _result: Long?
          if (_cursor.moveToFirst()) {
            val _tmp: Long?
            if (_cursor.isNull(0)) {
              _tmp = null
            } else {
              _tmp = _cursor.getLong(0)
            }
            _result = _tmp
          } else {
            _result = null
          }
          return _result
        } finally {
          _cursor.close()
        }
      }

      public fun finalize() {
        _statement.release()
      }
    })
  }

  /**
   * Same shape as getInitialOdometerAsFlow, for the pause distance. The isNull branch handles a
   * NULL column even though every write in this class stores a number there.
   */
  public override fun getTraveledDistanceInPauseAsFlow(id: Long): Flow<Long?> {
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire("SELECT traveled_distance_in_pause_metres FROM local_venture_data WHERE id = ?",
        1)
    var _argIndex: Int = 1
    _statement.bindLong(_argIndex, id)
    return CoroutinesRoom.createFlow(__db, false, arrayOf("local_venture_data"),
        object : Callable<Long?> {
      public override fun call(): Long? {
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          val _result: Long?
          if (_cursor.moveToFirst()) {
            val _tmp: Long?
            if (_cursor.isNull(0)) {
              _tmp = null
            } else {
              _tmp = _cursor.getLong(0)
            }
            _result = _tmp
          } else {
            _result = null
          }
          return _result
        } finally {
          _cursor.close()
        }
      }

      public fun finalize() {
        _statement.release()
      }
    })
  }

  /**
   * Returns every matching id, highest first, so element 0 is the largest id. An empty list means
   * no row has any of the listed states.
   */
  public override suspend fun getLastVentureIdByState(states: Array<String>): List<Long?> {
    val _sb: StringBuilder =
        StringBuilder("SELECT id FROM local_venture_data WHERE state in (")
    val _inputSize: Int = states.size
    appendPlaceholders(_sb, _inputSize)
    _sb.append(") ORDER BY id DESC")
    val _sql: String = _sb.toString()
    val _argCount: Int = 0 + _inputSize
    // One argument per state, with the same placeholder building as the other state-list queries.
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, _argCount)
    var _argIndex: Int = 1
    for (_item: String? in states) {
      if (_item == null) {
        _statement.bindNull(_argIndex)
      } else {
        _statement.bindString(_argIndex, _item)
      }
      _argIndex++
    }
    // inTransaction is false: a single-column read with no explicit transaction, unlike
    // getVenturesByState.
    return CoroutinesRoom.execute(__db, false, CancellationSignal(),
        object : Callable<List<Long?>> {
      public override fun call(): List<Long?> {
        // Each id is checked with isNull before it is read, which is why the elements are typed
        // Long?.
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          val _result: MutableList<Long?> = ArrayList<Long?>(_cursor.count)
          while (_cursor.moveToNext()) {
            val _item: Long?
            val _tmp: Long?
            if (_cursor.isNull(0)) {
              _tmp = null
            } else {
              _tmp = _cursor.getLong(0)
            }
            _item = _tmp
            _result.add(_item)
          }
          // Ordering comes from ORDER BY id DESC in the SQL, and the loop keeps the cursor's
          // order.
          return _result
        } finally {
          _cursor.close()
          // The query is released with the cursor, so each call builds and binds its own.
          _statement.release()
        }
      }
    })
  }

  /**
   * Returns an empty list, since the three converters used here are constructed as fields of this
   * class rather than supplied from outside.
   */
  public companion object {
    @JvmStatic
    public fun getRequiredConverters(): List<Class<*>> = emptyList()
  }
}
