/*
 * Maps a stored record from JSON, where sport, activity, datatype and user arrive as reference
 * strings; lazy properties keep only each string's last fragment via getLastFragment, turning
 * datatype and sport into numbers on first read.
 */
package com.torrodex.coach.sportstrackingdata.entities.activities.record

import com.torrodex.coach.sportstrackingdata.getLastFragment
import com.fasterxml.jackson.annotation.JsonProperty
import org.joda.time.DateTime

data class StdRecord(
        @JsonProperty("id")
        val id: Int,

        @JsonProperty("value")
        val value: Int,

        @JsonProperty("type")
        val type: String,

        @JsonProperty("date")
        val date: DateTime,

        @JsonProperty("createdAt")
        val createdAt: DateTime,

        @JsonProperty("updatedAt")
        val updatedAt: DateTime,


        @JsonProperty("sport")
        val _sport: String,

        //MARK: - Activity

        @JsonProperty("activity")
        private val _activity: String,

        @JsonProperty("datatype")
        private val _datatype: String,

        @JsonProperty("user")
        private val _user: String
) {
        val userId: String by lazy {
                _user.getLastFragment()
        }

        /**
         * toShort throws NumberFormatException unless the fragment is an integer within Short
         * range; lazy then stores nothing, so each later read retries and throws again.
         */
        val metricId: Short by lazy {
                _datatype.getLastFragment().toShort()
        }

        val activtyId: String by lazy {
                _activity.getLastFragment()
        }

        val sportId: Int by lazy {
                _sport.getLastFragment().toInt()
        }
}
