/*
 * Ties the pairedDevice table to a SqlDriver. The database exposes one PairedDeviceQueries
 * instance for lookups and deletes, and its Schema creates the table at version 1, keyed by MAC
 * address.
 */
package com.torrodex.coach.sportstrackingdata.paireddevice

import com.torrodex.coach.sportstrackingdata.pairing2.DeviceProvider as DeviceDatabase
import com.squareup.sqldelight.db.SqlDriver
import com.squareup.sqldelight.TransacterImpl

class PairedDeviceDatabase(driver: SqlDriver) : TransacterImpl(driver), DeviceDatabase {
    /**
     * Created once per database and shared, so the delete path notifies the query lists held by
     * this instance.
     */
    override val device: PairedDeviceQueries = PairedDeviceQueries(this, driver)

    object Schema : SqlDriver.Schema {
        
      override val version: Int
        get() = 1
      
      override fun create(driver: SqlDriver) {
        driver.execute(null, """
            |CREATE TABLE pairedDevice (
            |    macAddress TEXT NOT NULL PRIMARY KEY,
            |    productName TEXT NOT NULL,
            |    modelId TEXT NOT NULL,
            |    serialNumber TEXT NOT NULL,
            |    bonding INTEGER NOT NULL,
            |    virtual INTEGER NOT NULL
            |)
            """.trimMargin(), 0)
      }
      
      // Empty, so any version change leaves the table exactly as it was created.
      override fun migrate(
        driver: SqlDriver,
        oldVersion: Int,
        newVersion: Int
      ) {
        // Nothing to migrate.
      }
    }
}
