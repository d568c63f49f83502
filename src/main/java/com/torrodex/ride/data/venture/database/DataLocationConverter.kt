/*
 * Room type converters that store a Long-to-StdLocation map as Gson JSON text. The TypeToken keeps
 * the generic key and value types, so reading restores Long keys and StdLocation objects, and null
 * text reads back as null.
 */
package com.torrodex.ride.data.venture.database

import androidx.room.TypeConverter
import com.torrodex.coach.sportstrackingdata.entities.activities.StdLocation
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type

class DataLocationConverter {
    @TypeConverter
    fun fomJson(items: Map<Long, StdLocation>): String = Gson().toJson(items)

    @TypeConverter
    fun toDataLocation(jsonItems: String?): Map<Long, StdLocation>? {
        val notesType: Type = object : TypeToken<Map<Long, StdLocation>>() {}.type
        return Gson().fromJson(jsonItems, notesType)
    }
}
