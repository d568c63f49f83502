/*
 * Stores and reads enrolled devices in the enrolledDevice table through a SqlDriver. Each read
 * method returns a Query whose execute runs a bound SELECT. Its mapper passes each row through a
 * cursor mapper and one of the private seven-argument mappers to make an EnrolledDevice. Each
 * Query subclass joins one listener list below. The insert and delete methods run their statement
 * and then call notifyQueries on four such lists, reached through database.deviceQueries, so
 * queries with listeners re-run.
 */
package com.torrodex.connectedlocker.iot.iot

import com.squareup.sqldelight.TransacterImpl
import com.squareup.sqldelight.Query
import com.squareup.sqldelight.db.SqlDriver
import com.squareup.sqldelight.db.SqlCursor
import com.squareup.sqldelight.db.SqlPreparedStatement
import com.torrodex.coach.sportstrackingdata.db.EnrolledDevice
import com.torrodex.coach.sportstrackingdata.db.EnrolledDeviceDao
import java.util.concurrent.CopyOnWriteArrayList

internal class EnrolledDeviceQueries(
  public val database: IotDatabase,
  driver: SqlDriver,
) : TransacterImpl(driver), EnrolledDeviceDao {
  /**
   * The constructor driver is kept typed as SqlDriver so the statements below call execute and
   * executeQuery on it directly.
   */
  private val driver: SqlDriver = driver

  private val devicesForUserQueries: CopyOnWriteArrayList<Query<*>> = CopyOnWriteArrayList()

  /**
   * Holds live EnrolledDeviceQuery instances. A SQLDelight Query adds itself to its list while it
   * has listeners, so notifyQueries can tell it the data changed.
   */
  private val deviceByThingQueries: CopyOnWriteArrayList<Query<*>> = CopyOnWriteArrayList()

  /**
   * Backs EnrolledDeviceForConfigurationQuery the same way.
   */
  private val deviceByConfigurationQueries: CopyOnWriteArrayList<Query<*>> = CopyOnWriteArrayList()

  /**
   * Backs EnrolledDeviceForMacAddressQuery the same way.
   */
  private val deviceByBluetoothQueries: CopyOnWriteArrayList<Query<*>> = CopyOnWriteArrayList()

  /**
   * Each call builds a new Query. The mapper reads columns 0 to 6 by position, so a null userId,
   * thingName, certificateId, modelId, serialNumber or bluetoothUniqueId throws at mapping time,
   * while a null epc passes through.
   */
  override fun getEnrolledDevice(userId: String, thingName: String): Query<EnrolledDevice> =
      EnrolledDeviceQuery(userId, thingName) { cursor ->
    EnrolledDeviceCursorMapper(EnrolledDeviceFullMapper).invoke(cursor)
  }

  override fun insertEnrolledDevice(
    userId: String,
    thingName: String,
    certificateId: String,
    modelId: String,
    serialNumber: String,
    epc: String?,
    bluetoothUniqueId: String,
  ) {
    // INSERT OR REPLACE makes a row that clashes with a unique key of the table overwrite the old
    // row instead of failing. The identifier lets the driver reuse the prepared statement across
    // calls.
    driver.execute(
        identifier = -941_850_096,
        sql = """
        |INSERT OR REPLACE INTO enrolledDevice(
        |  userId,
        |  thingName,
        |  certificateId,
        |  modelId,
        |  serialNumber,
        |  epc,
        |  bluetoothUniqueId
        |)
        |VALUES (?, ?, ?,?,?, ?, ?)
        """.trimMargin(),
        parameters = 7,
    ) {
        bindString(1, userId)
        bindString(2, thingName)
        bindString(3, certificateId)
        bindString(4, modelId)
        bindString(5, serialNumber)
        // A null epc is bound as SQL NULL. This is the only column the cursor mappers accept as
        // null when the row is read back.
        bindString(6, epc)
        bindString(7, bluetoothUniqueId)
    }
    // Every enrolled-device query may now return different rows
    notifyQueries(-941_850_096, {database.deviceQueries.devicesForUserQueries +
        database.deviceQueries.deviceByBluetoothQueries + database.deviceQueries.deviceByThingQueries +
        database.deviceQueries.deviceByConfigurationQueries})

  }

  override fun findDeviceBySerial(
    userId: String,
    modelId: String,
    serialNumber: String,
  ): Query<EnrolledDevice> {
    // Matches userId, modelId and serialNumber together. A listened result sits in
    // deviceByConfigurationQueries and re-runs after any insert or delete here.
    return EnrolledDeviceForConfigurationQuery(userId, modelId, serialNumber) { cursor ->
        EnrolledDeviceRowMapper(EnrolledDeviceConfigMapper).invoke(cursor)
    }
  }

  /**
   * Filters only by bluetoothUniqueId, so rows under every userId sharing that value are returned.
   */
  override fun getDevicesForUser(bluetoothUniqueId: String): Query<EnrolledDevice> =
    EnrolledDeviceForMacAddressQuery(bluetoothUniqueId) { cursor ->
      EnrolledDeviceListMapper(
          EnrolledDeviceBluetoothMapper
      ).invoke(cursor)
    }


  /**
   * Deletes every row matching both userId and thingName and writes nothing else. The same four
   * lists are then notified as after an insert.
   */
  override fun updateDeviceEpc(userId: String, thingName: String){
    driver.execute(473_982_606, """
    |DELETE FROM enrolledDevice
    |WHERE userId = ?
    |AND thingName = ?
    """.trimMargin(), 2) {
      bindString(1, userId)
      bindString(2, thingName)
    }
    notifyQueries(473_982_606, {database.deviceQueries.devicesForUserQueries +
        database.deviceQueries.deviceByBluetoothQueries + database.deviceQueries.deviceByThingQueries +
        database.deviceQueries.deviceByConfigurationQueries})
  }

  /**
   * execute runs each time results are requested, binding the properties fixed at construction.
   * Example: with a listener on getEnrolledDevice("u1", "t1"), a later insertEnrolledDevice for
   * "u1" and "t1" notifies deviceByThingQueries, the query re-runs and now yields the new row.
   */
  private inner class EnrolledDeviceQuery<out T : Any>(
    public val userId: String,
    public val thingName: String,
    mapper: (SqlCursor) -> T,
  ) : Query<T>(deviceByThingQueries, mapper) {
    override fun execute(): SqlCursor = driver.executeQuery(990_378_729, """
    |SELECT *
    |FROM enrolledDevice
    |WHERE userId = ?
    |AND thingName = ?
    """.trimMargin(), 2) {
      bindString(1, userId)
      bindString(2, thingName)
    }

    override fun toString(): String = "EnrolledDeviceEntity.sq:getEnrolledDevice"
  }

  private inner class EnrolledDeviceForConfigurationQuery<out T : Any>(
      public val userId: String,
      public val modelId: String,
      public val serialNumber: String,
      mapper: (SqlCursor) -> T,
  ) : Query<T>(deviceByConfigurationQueries, mapper) {
    /**
     * Binds parameters in the order of the WHERE clause. Swapping modelId and serialNumber would
     * compare each against the other column.
     */
    override fun execute(): SqlCursor = driver.executeQuery(1_980_445_622, """
    |SELECT *
    |FROM enrolledDevice
    |WHERE userId = ?
    |AND modelId = ?
    |AND serialNumber = ?
    """.trimMargin(), 3) {
      bindString(1, userId)
      bindString(2, modelId)
      bindString(3, serialNumber)
    }

    override fun toString(): String = "EnrolledDeviceEntity.sq:getEnrolledDeviceForConfiguration"
  }
  private inner class EnrolledDeviceForMacAddressQuery<out T : Any>(
      public val bluetoothUniqueId: String,
      mapper: (SqlCursor) -> T,
  ) : Query<T>(deviceByBluetoothQueries, mapper) {
    /**
     * Uses its own statement identifier, separate from the other SELECTs, so each cached statement
     * keeps its own SQL.
     */
    override fun execute(): SqlCursor =
        driver.executeQuery(548_831_461, """
        |SELECT * FROM enrolledDevice
        |WHERE bluetoothUniqueId = ?
        """.trimMargin(), 1) {
        bindString(1, bluetoothUniqueId)
    }

    override fun toString(): String = "EnrolledDeviceEntity.sq:getEnrolledDeviceForMacAddress"
  }

  private inner class EnrolledDevicesForUserQuery<out T : Any>(
  ) : Query<T>(CopyOnWriteArrayList(), { throw NullPointerException() }) {
    override fun execute(): SqlCursor = throw NullPointerException()

    override fun toString(): String = "EnrolledDeviceEntity.sq:getEnrolledDevicesForUser"
  }

  /**
   * Passes the seven values, in cursor column order, straight to the EnrolledDevice constructor.
   * The two mappers below do the same.
   */
  private object EnrolledDeviceFullMapper : Function7<String, String, String, String, String, String?, String, EnrolledDevice> {
    override operator fun invoke(
      userId_: String,
      thingName_: String,
      certificateId: String,
      modelId: String,
      serialNumber: String,
      epc: String?,
      bluetoothUniqueId: String,
    ): EnrolledDevice = EnrolledDevice(userId_, thingName_, certificateId, modelId,
        serialNumber, epc, bluetoothUniqueId)
  }

  private object EnrolledDeviceConfigMapper : Function7<String, String, String, String, String, String?, String, EnrolledDevice> {
    override operator fun invoke(
      userId_: String,
      thingName: String,
      certificateId: String,
      modelId_: String,
      serialNumber_: String,
      epc: String?,
      bluetoothUniqueId: String,
    ): EnrolledDevice = EnrolledDevice(userId_, thingName, certificateId, modelId_,
        serialNumber_, epc, bluetoothUniqueId)
  }

  private object EnrolledDeviceBluetoothMapper : Function7<String, String, String, String, String, String?, String, EnrolledDevice> {
    override operator fun invoke(
      userId: String,
      thingName: String,
      certificateId: String,
      modelId: String,
      serialNumber: String,
      epc: String?,
      bluetoothUniqueId_: String,
    ): EnrolledDevice = EnrolledDevice(userId, thingName, certificateId, modelId,
        serialNumber, epc, bluetoothUniqueId_)
  }
  private class EnrolledDevicesForUserBinder : (SqlPreparedStatement) -> Unit {
    init {
      throw NullPointerException()
    }

    override fun invoke(statement: SqlPreparedStatement) {
      throw NullPointerException()
    }
  }

}
