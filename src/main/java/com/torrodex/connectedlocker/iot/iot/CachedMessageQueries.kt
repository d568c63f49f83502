package com.torrodex.connectedlocker.iot.iot

import com.torrodex.coach.sportstrackingdata.db.CachedMessage
import com.torrodex.coach.sportstrackingdata.db.CachedMessageDao
import com.torrodex.coach.sportstrackingdata.j40.a
import com.torrodex.coach.sportstrackingdata.l40.b
import java.util.concurrent.CopyOnWriteArrayList

internal class CachedMessageQueries(
  private val database: IotDatabase,
  private val driver: com.torrodex.coach.sportstrackingdata.k40.f,
) : com.torrodex.coach.sportstrackingdata.f9.c(driver), CachedMessageDao {
  internal val messageListeners: MutableList<a<*>> = CopyOnWriteArrayList()

  internal val deleteListeners: MutableList<a<*>> = CopyOnWriteArrayList()

  internal val deviceQueryListeners: MutableList<a<*>> = CopyOnWriteArrayList()

  internal val idQueryListeners: MutableList<a<*>> = CopyOnWriteArrayList()

  public override fun getMessage(retryAt: Long, deviceThingName: String): a<CachedMessage>{
    // Columns are read by position from SELECT *, so this order must match the cachedMessage table
    // layout; index 5 is read through e() rather than a positional getter.
    return DeviceMessagesQuery(retryAt, deviceThingName) { cursor ->
      CachedMessageWithDeviceMapper(
        cursor.getLong(0)!!,
        cursor.getLong(1)!!,
        cursor.getLong(2)!!,
        cursor.getLong(3)!!.toInt(),
        cursor.getString(4),
        cursor.e(),
        cursor.getString(6),
        cursor.getLong(7)!!.toInt(),
        cursor.getLong(8)?.toInt(),
        cursor.getString(9)!!,
        cursor.getString(10)!!
      )
    }
  }

  /**
   * Despite the name, this looks up one row by id; the query caps the result at one row.
   */
  public override fun getReadyMessages(id: Long): a<CachedMessage>{
    return MessageByIdQuery(id) { cursor ->
      CachedMessageMapper(
        cursor.getLong(0)!!,
        cursor.getLong(1)!!,
        cursor.getLong(2)!!,
        cursor.getLong(3)!!.toInt(),
        cursor.getString(4),
        cursor.e(),
        cursor.getString(6),
        cursor.getLong(7)!!.toInt(),
        cursor.getLong(8)?.toInt(),
        cursor.getString(9)!!,
        cursor.getString(10)!!
      )
    }
  }


  /**
   * This query has no SQL body: calling a() always throws, so it cannot be executed as it stands.
   */
  public inner class NextMessageQuery<out T : Any> protected constructor() : a<T>(null, null) {
    public override fun a(): com.torrodex.coach.sportstrackingdata.l40.b{
      throw NullPointerException()
    }

    public override fun toString(): String = "CachedMessageEntity.sq:getNextCachedMessageForDevice"
  }

  /**
   * Like NextMessageQuery, a() always throws, so this count query cannot run.
   */
  public inner class MessageCountQuery<out T : Any> protected constructor() : a<T>(null, null) {
    public override fun a(): com.torrodex.coach.sportstrackingdata.l40.b{
      throw NullPointerException()
    }

    public override fun toString(): String = "CachedMessageEntity.sq:getMessageCountForDevice"
  }

  public override fun deleteMessage(id: Long) {
    // The same identifier is passed to s() below, tying the statement to the listener notification
    // that follows it.
    driver.A(-1594289664, """DELETE FROM cachedMessage
    |WHERE id = ?""".trimMargin()) {
          c(id, 1)
        }
    // Every listener list on consentQueries is notified after a delete, so both device and id
    // queries re-run even though only one row changed.
    s(-1594289664) {
          database.consentQueries.deleteListeners +
          database.consentQueries.idQueryListeners +
          database.consentQueries.messageListeners +
          database.consentQueries.deviceQueryListeners}
  }

  public override fun updateRetryTime(retryAt: Long, id: Long) {
    // Each call bumps the attempt counter by one and pushes the retry time, so the counter counts
    // rescheduled deliveries.
    driver.A(-749742013, """
    |UPDATE cachedMessage
    |  SET numberOfAttemptedDeliveries = numberOfAttemptedDeliveries+1,
    |      canRetryDeliveryAt = ?
    |  WHERE id = ?
    """.trimMargin()) {
          c(retryAt, 1)
          c(id, 2)
        }
    // All listener lists are notified because the new retry time can move a row in or out of the
    // device query's window.
    s(-749742013) {
          database.consentQueries.deleteListeners +
          database.consentQueries.idQueryListeners +
          database.consentQueries.messageListeners +
          database.consentQueries.deviceQueryListeners}
  }

  public override fun insertMessage(
    createdAt: Long,
    stringPayload: String?,
    topicEventType: String?,
    topicRule: Int,
    topicRuleVersion: Int?,
    userId: String,
    deviceThingName: String,
  ) {
    // OR REPLACE overwrites a row only on a key conflict; id and canRetryDeliveryAt are not bound
    // here and are left to column defaults.
    driver.A(-605950248, """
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
    """.trimMargin()) {
          c(createdAt, 1)
          // numberOfAttemptedDeliveries starts at zero
          c(0L, 2)
          // Parameter indexes 1 to 8 must follow the column list above exactly.
          f(3, stringPayload)
          f(4, topicEventType)
          c(topicRule.toLong(), 5)
          c(topicRuleVersion?.toLong(), 6)
          f(7, userId)
          f(8, deviceThingName)
        }
    s(-605950248) {
          database.consentQueries.deleteListeners +
          database.consentQueries.idQueryListeners +
          database.consentQueries.messageListeners +
          database.consentQueries.deviceQueryListeners}
  }

  public inner class DeviceMessagesQuery<out T : Any>(
    private val retryAt: Long,
    private val deviceThingName: String,
    mapper: (b) -> T,
  ) : a<T>(deviceQueryListeners, mapper) {
    public override fun a(): com.torrodex.coach.sportstrackingdata.l40.b{
      return driver.Z(652966304,
          """
          |SELECT *
          |FROM cachedMessage
          |WHERE canRetryDeliveryAt < ?
          |AND deviceThingName = ?
          |ORDER BY createdAt ASC
          """.trimMargin(), 2) {
        c(retryAt, 1)
        f(2, deviceThingName)
      }
    }

    public override fun toString(): String = "CachedMessageEntity.sq:getAllCachedMessageWithValidRetryDate"
  }

  public inner class MessageByIdQuery<out T : Any>(
    private val id: Long,
    mapper: (b) -> T,
  ) : a<T>(idQueryListeners, mapper) {
    public override fun a(): com.torrodex.coach.sportstrackingdata.l40.b{
      return driver.Z(381286555,
          """
          |SELECT *
          |FROM cachedMessage
          |WHERE id = ?
          |LIMIT 1
          """.trimMargin(), 1) {
        c(id, 1)
      }
    }

    public override fun toString(): String = "CachedMessageEntity.sq:getCachedMessageById"
  }
}
