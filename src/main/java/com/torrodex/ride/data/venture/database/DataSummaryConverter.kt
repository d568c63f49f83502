/*
 * Room type converters that store a Short-to-Double map as Gson JSON and read it back through a
 * TypeToken so keys return as Short; null text gives null.
 */
package com.torrodex.ride.data.venture.database

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type

class DataSummaryConverter {
    @TypeConverter
    fun fomJson(items: Map<Short, Double>): String = Gson().toJson(items)

    @TypeConverter
    fun toDataSummary(jsonItems: String?): Map<Short, Double>? {
        val notesType: Type = object : TypeToken<Map<Short, Double>>() {}.type
        return Gson().fromJson(jsonItems, notesType)
    }
}
