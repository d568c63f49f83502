/*
 * Implements the Database interface over a SqlDelight driver, with a schema at version 4 of three
 * tables: user consent, enrolled devices keyed by user and thing name, and cached messages that
 * reference an enrolled device. IotSchema either builds these tables directly or upgrades an older
 * database one step at a time. The database then creates one query object per table, giving each
 * itself as transacter and the same driver. It hands those query objects out as the three DAOs,
 * and they rely on the tables IotSchema leaves behind.
 */
package com.torrodex.connectedlocker.iot.iot

import com.torrodex.coach.sportstrackingdata.db.CachedMessageDao
import com.torrodex.coach.sportstrackingdata.db.Database
import com.torrodex.coach.sportstrackingdata.db.EnrolledDeviceDao
import com.torrodex.coach.sportstrackingdata.db.UserConsentDao
import com.squareup.sqldelight.TransacterImpl
import com.squareup.sqldelight.db.SqlDriver

internal class IotDatabase(
    driver: SqlDriver
) : Database, TransacterImpl(driver) {

    /**
     * create builds the version-4 tables in one go, while migrate reaches them from an older
     * stored version through the steps below.
     */
    object IotSchema : SqlDriver.Schema {
        /**
         * A new version needs a matching migrate block guarded by the previous number; going to 5,
         * for example, would need oldVersion <= 4 && newVersion > 4.
         */
        override val version: Int get() = 4

        // Creates the tables of the current schema version.
        override fun create(driver: SqlDriver) {
            // Every execute here passes no statement identifier and zero bind parameters, since
            // the SQL is fixed text. userId alone is the key, so a user has at most one consent
            // row.
            driver.execute(
                null,
                """CREATE TABLE userConsent (
    |    userId TEXT NOT NULL UNIQUE PRIMARY KEY,
    |    hasUserConsent INTEGER NOT NULL
    |)""".trimMargin(), 0
            )
            // The composite key lets one user enrol several devices, and one thing name appear
            // under several users, but each pair only once. cachedMessage rows point at this pair
            // through their foreign key.
            driver.execute(
                null,
                """CREATE TABLE enrolledDevice (
    |    userId TEXT NOT NULL,
    |    thingName TEXT NOT NULL,
    |    certificateId TEXT NOT NULL,
    |    modelId TEXT NOT NULL,
    |    serialNumber TEXT NOT NULL,
    |    epc TEXT DEFAULT "00:00:00:00:00:00",
    |    bluetoothUniqueId TEXT NOT NULL,
    |      PRIMARY KEY (userId, thingName)
    |)""".trimMargin(), 0
            )

            // The CHECK makes each row hold exactly one payload, text or bytes; an insert with
            // both set or both null fails. AUTOINCREMENT keeps ids from being reused after rows
            // are deleted.
            driver.execute(
                null,
                """CREATE TABLE cachedMessage (
               |   id INTEGER NOT NULL PRIMARY KEY AUTOINCREMENT,
               |   canRetryDeliveryAt INTEGER NOT NULL DEFAULT 0,
               |   createdAt INTEGER NOT NULL,
               |   numberOfAttemptedDeliveries INTEGER NOT NULL DEFAULT 0,
               |   stringPayload TEXT,
               |   dataPayload BLOB,
               |   topicEventType TEXT,
               |   topicRule INTEGER NOT NULL,
               |   topicRuleVersion INTEGER,
               |   userId TEXT NOT NULL,
               |   deviceThingName TEXT NOT NULL,
               |   FOREIGN KEY (userId, deviceThingName) REFERENCES enrolledDevice(userId, thingName),
               |   CHECK (
               |           (stringPayload IS NOT NULL AND dataPayload IS NULL)
               |           OR
               |           (stringPayload IS NULL AND dataPayload IS NOT NULL)
               |       )
               |)""".trimMargin(), 0
            )
        }

        // Applies every migration step between oldVersion and newVersion.
        override fun migrate(
            driver: SqlDriver,
            oldVersion: Int,
            newVersion: Int
        ) {
            // Each block runs when the upgrade spans its step. For example, 1→4 runs all three
            // blocks in order, while 3→4 runs only the last.
            if (oldVersion <= 1 && newVersion > 1) {
                // Creates the table in its early form with a single required text payload, which
                // the version-4 step later copies into stringPayload.
                driver.execute(
                    null,
                    """CREATE TABLE cachedMessage (
                   |   id INTEGER NOT NULL PRIMARY KEY AUTOINCREMENT,
                   |   canRetryDeliveryAt INTEGER NOT NULL DEFAULT 0,
                   |   createdAt INTEGER NOT NULL,
                   |   numberOfAttemptedDeliveries INTEGER NOT NULL DEFAULT 0,
                   |   payload TEXT NOT NULL,
                   |   topicEventType TEXT NOT NULL,
                   |   topicRule INTEGER NOT NULL,
                   |   topicRuleVersion INTEGER NOT NULL,
                   |   userId TEXT NOT NULL,
                   |   deviceThingName TEXT NOT NULL,
                   |   FOREIGN KEY (userId, deviceThingName) REFERENCES enrolledDevice(userId, thingName)
                   |)""".trimMargin(),
                    0
                )
            }
            // Adds the two device columns that later versions expect on enrolledDevice.
            if (oldVersion <= 2 && newVersion > 2) {
                // epc is added as nullable with no default, so every existing row gets NULL.
                driver.execute(
                    null,
                    "ALTER TABLE enrolledDevice ADD COLUMN epc TEXT",
                    0
                )

                // SQLite requires a NOT NULL column added by ALTER TABLE to carry a non-null
                // default, which every existing row then receives.
                driver.execute(
                    null,
                    """ALTER TABLE enrolledDevice ADD COLUMN bluetoothUniqueId TEXT NOT NULL DEFAULT "00:00:00:00:00:00"""",
                    0
                )
            }
            // SQLite cannot change the nullability or constraints of existing columns. So the
            // table is rebuilt: create a new one, copy the rows, drop the old one, rename.
            if (oldVersion <= 3 && newVersion > 3) {
                // Rebuilds cachedMessage so that a message carries either a text or a binary payload.
                driver.execute(
                    null,
                    """CREATE TABLE cachedMessage_new (
                   |   id INTEGER NOT NULL PRIMARY KEY AUTOINCREMENT,
                   |   canRetryDeliveryAt INTEGER NOT NULL DEFAULT 0,
                   |   createdAt INTEGER NOT NULL,
                   |   numberOfAttemptedDeliveries INTEGER NOT NULL DEFAULT 0,
                   |   stringPayload TEXT,
                   |   dataPayload BLOB,
                   |   topicEventType TEXT,
                   |   topicRule INTEGER NOT NULL,
                   |   topicRuleVersion INTEGER,
                   |   userId TEXT NOT NULL,
                   |   deviceThingName TEXT NOT NULL,
                   |   FOREIGN KEY (userId, deviceThingName) REFERENCES enrolledDevice(userId, thingName),
                   |   CHECK (
                   |           (stringPayload IS NOT NULL AND dataPayload IS NULL)
                   |           OR
                   |           (stringPayload IS NULL AND dataPayload IS NOT NULL)
                   |       )
                   |)""".trimMargin(),
                    0
                )
                // payload goes to stringPayload and dataPayload stays NULL. Because payload was
                // NOT NULL, every copied row meets the CHECK. ids are copied as they are, so
                // existing ids are kept.
                driver.execute(
                    null,
                    """
                    INSERT INTO cachedMessage_new (
                    id,
                    canRetryDeliveryAt,
                    createdAt,
                    numberOfAttemptedDeliveries,
                    stringPayload,
                    topicEventType,
                    topicRule,
                    topicRuleVersion,
                    userId,
                    deviceThingName
                    )
                    SELECT
                    id,
                    canRetryDeliveryAt,
                    createdAt,
                    numberOfAttemptedDeliveries,
                    payload,
                    topicEventType,
                    topicRule,
                    topicRuleVersion,
                    userId,
                    deviceThingName
                    FROM cachedMessage
                    """.trimIndent(),
                    0
                )
                // Runs only after the copy, so no rows are lost, and it frees the name for the
                // rename.
                driver.execute(
                    null,
                    "DROP TABLE cachedMessage",
                    0
                )
                // Gives the rebuilt table the name that the create path and the queries use.
                driver.execute(
                    null,
                    "ALTER TABLE cachedMessage_new RENAME TO cachedMessage",
                    0
                )
            }
        }
    }

    /**
     * Built once when the database is constructed; each query object gets this database as its
     * transacter and the shared driver.
     */
    val messageQueries: CachedMessageQueries = CachedMessageQueries(this, driver)
    val deviceQueries: EnrolledDeviceQueries = EnrolledDeviceQueries(this, driver)
    val consentQueries: UserConsentQueries = UserConsentQueries(this, driver)

    /**
     * Each getter returns the same query instance on every call, so a DAO obtained twice is one
     * object.
     */
    override fun getMessageDao(): CachedMessageDao = messageQueries
    override fun getEnrolledDeviceDao(): EnrolledDeviceDao = deviceQueries
    override fun getUserConsentDao(): UserConsentDao = consentQueries

}
