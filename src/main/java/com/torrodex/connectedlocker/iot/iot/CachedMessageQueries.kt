/*
 * Runs the SQL for the cachedMessage table on a SqlDelight driver. Two read queries map each row
 * into a CachedMessage, and three writes (insert, retry update and delete) change rows. Each read
 * query registers in its own listener list, deviceQueryListeners or idQueryListeners. After a
 * write, notifyQueries tells those live queries to re-run. Each write passes the same statement
 * identifier to execute and to notifyQueries, then notifies the four listener lists reached
 * through database.messageQueries.
 */
package com.torrodex.connectedlocker.iot.iot

import com.torrodex.coach.sportstrackingdata.db.CachedMessage
import com.torrodex.coach.sportstrackingdata.db.CachedMessageDao
import com.squareup.sqldelight.Query
import com.squareup.sqldelight.db.SqlCursor
import java.util.concurrent.CopyOnWriteArrayList

internal class CachedMessageQueries(
  private val database: IotDatabase,
  private val driver: com.squareup.sqldelight.db.SqlDriver,
) : com.squareup.sqldelight.TransacterImpl(driver), CachedMessageDao {
  internal val messageListeners: MutableList<Query<*>> = CopyOnWriteArrayList()

  internal val deleteListeners: MutableList<Query<*>> = CopyOnWriteArrayList()

  internal val deviceQueryListeners: MutableList<Query<*>> = CopyOnWriteArrayList()

  internal val idQueryListeners: MutableList<Query<*>> = CopyOnWriteArrayList()

  /**
   * Returns a live query for one device's rows whose canRetryDeliveryAt is strictly below retryAt,
   * oldest createdAt first. Columns are read by position, so their order must match the table's,
   * and !! throws if column 0–3, 7, 9 or 10 is NULL.
   */
  public override fun getMessage(retryAt: Long, deviceThingName: String): Query<CachedMessage>{
    return DeviceMessagesQuery(retryAt, deviceThingName) { cursor ->
      CachedMessageWithDeviceMapper(
        cursor.getLong(0)!!,
        cursor.getLong(1)!!,
        cursor.getLong(2)!!,
        cursor.getLong(3)!!.toInt(),
        cursor.getString(4),
        cursor.getBytes(5),
        cursor.getString(6),
        cursor.getLong(7)!!.toInt(),
        cursor.getLong(8)?.toInt(),
        cursor.getString(9)!!,
        cursor.getString(10)!!
      )
    }
  }

  /**
   * Despite its name, it fetches at most one row by id, using the same positional column mapping
   * as getMessage but through CachedMessageMapper.
   */
  public override fun getReadyMessages(id: Long): Query<CachedMessage>{
    return MessageByIdQuery(id) { cursor ->
      CachedMessageMapper(
        cursor.getLong(0)!!,
        cursor.getLong(1)!!,
        cursor.getLong(2)!!,
        cursor.getLong(3)!!.toInt(),
        cursor.getString(4),
        cursor.getBytes(5),
        cursor.getString(6),
        cursor.getLong(7)!!.toInt(),
        cursor.getLong(8)?.toInt(),
        cursor.getString(9)!!,
        cursor.getString(10)!!
      )
    }
  }


  public inner class NextMessageQuery<out T : Any> protected constructor() : Query<T>(CopyOnWriteArrayList(), { throw NullPointerException() }) {
    public override fun execute(): com.squareup.sqldelight.db.SqlCursor{
      throw NullPointerException()
    }

    public override fun toString(): String = "CachedMessageEntity.sq:getNextCachedMessageForDevice"
  }

  public inner class MessageCountQuery<out T : Any> protected constructor() : Query<T>(CopyOnWriteArrayList(), { throw NullPointerException() }) {
    public override fun execute(): com.squareup.sqldelight.db.SqlCursor{
      throw NullPointerException()
    }

    public override fun toString(): String = "CachedMessageEntity.sq:getMessageCountForDevice"
  }

  /**
   * An id with no matching row deletes nothing, but every listener list is still notified.
   */
  public override fun deleteMessage(id: Long) {
    driver.execute(-1594289664, """DELETE FROM cachedMessage
    |WHERE id = ?""".trimMargin(), 1) {
          bindLong(1, id)
        }
    // Every listener list on messageQueries is notified after a delete, so both device and id
    // queries re-run even though only one row changed.
    notifyQueries(-1594289664) {
          database.messageQueries.deleteListeners +
          database.messageQueries.idQueryListeners +
          database.messageQueries.messageListeners +
          database.messageQueries.deviceQueryListeners}
  }

  /**
   * The attempt counter is incremented inside the UPDATE, so the caller needs no current count.
   * For example, a row at 2 attempts becomes 3 with canRetryDeliveryAt = retryAt, and getMessage
   * returns it again only once a later retryAt exceeds that value.
   */
  public override fun updateRetryTime(retryAt: Long, id: Long) {
    driver.execute(-749742013, """
    |UPDATE cachedMessage
    |  SET numberOfAttemptedDeliveries = numberOfAttemptedDeliveries+1,
    |      canRetryDeliveryAt = ?
    |  WHERE id = ?
    """.trimMargin(), 2) {
          bindLong(1, retryAt)
          bindLong(2, id)
        }
    notifyQueries(-749742013) {
          database.messageQueries.deleteListeners +
          database.messageQueries.idQueryListeners +
          database.messageQueries.messageListeners +
          database.messageQueries.deviceQueryListeners}
  }

  /**
   * id, canRetryDeliveryAt and dataPayload are left out of the column list, so they take the
   * table's defaults. INSERT OR REPLACE replaces a row only on a unique-constraint collision.
   */
  public override fun insertMessage(
    createdAt: Long,
    stringPayload: String?,
    topicEventType: String?,
    topicRule: Int,
    topicRuleVersion: Int?,
    userId: String,
    deviceThingName: String,
  ) {
    driver.execute(-605950248, """
    |INSERT OR REPLACE INTO cachedMessage(
    |createdAt,
    |numberOfAttemptedDeliveries,
    |stringPayload,
    |topicEventType,
    |topicRule,
    |topicRuleVersion,
    |userId,
    |deviceThingName
    |)
    |VALUES (?,
    | ?,
    | ?,
    | ?,
    | ?,
    | ?,
    | ?,
    | ?
    |)
    """.trimMargin(), 8) {
          bindLong(1, createdAt)
          // numberOfAttemptedDeliveries starts at zero
          bindLong(2, 0L)
          bindString(3, stringPayload)
          bindString(4, topicEventType)
          bindLong(5, topicRule.toLong())
          // A null topicRuleVersion binds SQL NULL, which the mappers read back as the nullable
          // column 8.
          bindLong(6, topicRuleVersion?.toLong())
          bindString(7, userId)
          bindString(8, deviceThingName)
        }
    notifyQueries(-605950248) {
          database.messageQueries.deleteListeners +
          database.messageQueries.idQueryListeners +
          database.messageQueries.messageListeners +
          database.messageQueries.deviceQueryListeners}
  }

  /**
   * Passing deviceQueryListeners to Query registers this query there, so writes that notify that
   * list make subscribers re-execute the SELECT.
   */
  public inner class DeviceMessagesQuery<out T : Any>(
    private val retryAt: Long,
    private val deviceThingName: String,
    mapper: (SqlCursor) -> T,
  ) : Query<T>(deviceQueryListeners, mapper) {
    public override fun execute(): com.squareup.sqldelight.db.SqlCursor{
      return driver.executeQuery(652966304,
          """
          |SELECT *
          |FROM cachedMessage
          |WHERE canRetryDeliveryAt < ?
          |AND deviceThingName = ?
          |ORDER BY createdAt ASC
          """.trimMargin(), 2) {
        // Binding order follows the placeholders. Because the comparison is strict, retryAt 1000
        // excludes a row whose canRetryDeliveryAt is exactly 1000.
        bindLong(1, retryAt)
        bindString(2, deviceThingName)
      }
    }

    public override fun toString(): String = "CachedMessageEntity.sq:getAllCachedMessageWithValidRetryDate"
  }

  /**
   * Registers in idQueryListeners. Because of LIMIT 1, a list result holds zero or one element.
   */
  public inner class MessageByIdQuery<out T : Any>(
    private val id: Long,
    mapper: (SqlCursor) -> T,
  ) : Query<T>(idQueryListeners, mapper) {
    public override fun execute(): com.squareup.sqldelight.db.SqlCursor{
      return driver.executeQuery(381286555,
          """
          |SELECT *
          |FROM cachedMessage
          |WHERE id = ?
          |LIMIT 1
          """.trimMargin(), 1) {
        bindLong(1, id)
      }
    }

    public override fun toString(): String = "CachedMessageEntity.sq:getCachedMessageById"
  }
}
