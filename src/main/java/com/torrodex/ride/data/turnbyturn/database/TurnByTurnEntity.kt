/*
 * Room entity for the turnbyturn table holding one address with its coordinates; a null id lets
 * SQLite assign the next AUTOINCREMENT key, and latitude and longitude map to the lat and long
 * columns.
 */
package com.torrodex.ride.data.turnbyturn.database

import androidx.annotation.Keep
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Keep
@Entity(tableName = "turnbyturn")
data class TurnByTurnEntity(
    @PrimaryKey(autoGenerate = true)
    val id: Long? = null,
    @ColumnInfo(name = "address")
    val address: String,
    @ColumnInfo(name = "lat")
    val latitude: Double,
    @ColumnInfo(name = "long")
    val longitude: Double
)
