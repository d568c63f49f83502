/*
 * Callers can write Database(driver). The companion invoke goes through Database::class, whose
 * extension ignores its receiver and always builds a new IotDatabase over the driver.
 */
package com.torrodex.connectedlocker.iot.iot

import com.torrodex.coach.sportstrackingdata.db.Database
import com.squareup.sqldelight.db.SqlDriver
import kotlin.reflect.KClass

fun KClass<*>.createDatabase(driver: SqlDriver): Database = IotDatabase(driver)

/**
 * Database(driver): the SDK's database (an IotDatabase) over driver.
 */
operator fun Database.Companion.invoke(driver: SqlDriver): Database = Database::class.createDatabase(driver)
