/*
 * Room type converters that store a nested Long-to-(Short-to-Double) map as Gson JSON. JSON object
 * keys are text, so on read the TypeToken turns them back into Long and Short keys, and null text
 * yields null.
 */
package com.torrodex.ride.data.venture.database

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type

class DataStreamConverter {
    @TypeConverter
    fun fromJson(items: Map<Long, Map<Short, Double>>): String = Gson().toJson(items)

    @TypeConverter
    fun toDataStream(jsonItems: String?): Map<Long, Map<Short, Double>>? {
        val notesType: Type = object : TypeToken<Map<Long, Map<Short, Double>>>() {}.type
        return Gson().fromJson(jsonItems, notesType)
    }
}
