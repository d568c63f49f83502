package com.torrodex.connectedlocker.iot.iot

import com.squareup.sqldelight.Query
import com.squareup.sqldelight.TransacterImpl
import com.squareup.sqldelight.db.SqlCursor
import com.squareup.sqldelight.db.SqlDriver
import com.torrodex.coach.sportstrackingdata.db.UserConsent
import com.torrodex.coach.sportstrackingdata.db.UserConsentDao
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Queries on the userConsent table: one row per user, hasUserConsent stored as 0 or 1.
 */
internal class UserConsentQueries(
  private val database: IotDatabase,
  private val driver: SqlDriver,
) : TransacterImpl(driver), UserConsentDao {
  /**
   * Copy-on-write, so a query can register or unregister while notifyQueries is iterating the
   * listeners.
   */
  internal val consentListeners: MutableList<Query<*>> = CopyOnWriteArrayList()

  /**
   * Each call builds a new query bound to this user id. Its flows re-run whenever setUserConsent
   * notifies.
   */
  override fun getUserConsent(userId: String): Query<UserConsent> =
      UserConsentQuery(userId) { cursor ->
        // Columns are read in table order: userId, then hasUserConsent.
        UserConsent(
          hasUserConsent = cursor.getLong(1)!!,
          userId = cursor.getString(0)!!
        )
      }

  override fun setUserConsent(flag: Long, userId: String) {
    // The user id is the primary key, so a second answer replaces the first.
    driver.execute(-1_208_311_520, """
    |INSERT OR REPLACE INTO userConsent(userId, hasUserConsent)
    |VALUES (?, ?)
    """.trimMargin(), 2) {
      // Bind indices are 1-based and follow the VALUES order: userId first, then the flag.
      bindString(1, userId)
      bindLong(2, flag)
    }
    // Every live getUserConsent query is re-run, so each observer receives the stored answer
    // again.
    notifyQueries(-1_208_311_520) { database.consentQueries.consentListeners }
  }

  /**
   * Declared inner so it can reach driver and consentListeners of this instance.
   */
  private inner class UserConsentQuery<out T : Any>(
    private val userId: String,
    mapper: (SqlCursor) -> T,
  ) : Query<T>(consentListeners, mapper) {
    override fun execute(): SqlCursor = driver.executeQuery(-1_208_311_521, """
    |SELECT *
    |FROM userConsent
    |WHERE userId = ?
    """.trimMargin(), 1) {
      bindString(1, userId)
    }

    override fun toString(): String = "UserConsentEntity.sq:getUserConsent"
  }
}
