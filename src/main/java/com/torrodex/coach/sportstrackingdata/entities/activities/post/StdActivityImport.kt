/*
 * Describes an activity to import and serializes it to JSON with Jackson. Callers fill a Builder
 * with the required name, start date, duration, sport, summary map and connector, add optional
 * values through chained setters, then call build. build also needs a user id, which only the
 * module-internal setUserId can supply. It wraps that user id and at most one session id into a
 * StdUserSessionInner, turns a device id into a StdActivityDeviceExisting, and copies the
 * datastream into a new map. On output, the user, connector and sport values are produced through
 * ReferentialFormatter rather than taken as raw fields.
 */
package com.torrodex.coach.sportstrackingdata.entities.activities.post

import com.torrodex.coach.sportstrackingdata.StdException
import com.torrodex.coach.sportstrackingdata.entities.ReferentialFormatter
import com.torrodex.coach.sportstrackingdata.entities.activities.StdLocation
import com.torrodex.coach.sportstrackingdata.entities.activities.post.device.StdActivityDevice
import com.torrodex.coach.sportstrackingdata.entities.activities.post.device.StdActivityDeviceExisting
import com.fasterxml.jackson.annotation.JsonGetter
import com.fasterxml.jackson.annotation.JsonProperty
import org.joda.time.DateTime

class StdActivityImport (

    @JsonProperty("user") val userId: String? = null,
    @JsonProperty("connector") val connector: Int? = null,
    @JsonProperty("userDevice") val device: StdActivityDevice? = null,
    @JsonProperty("name") val name: String? = null,
    @JsonProperty("comment") val comment: String? = null,
    @JsonProperty("startdate") val startDate: DateTime? = null,
    @JsonProperty("duration") val duration: Long? = null,
    @JsonProperty("sport") val sport: Int? = null,
    @JsonProperty("latitude") val latitude: Double? = null,
    @JsonProperty("longitude") val longitude: Double? = null,
    @JsonProperty("elevation") val elevation: Double? = null,
    @JsonProperty("manual") val manual: Boolean? = null,
    @JsonProperty("dataSummaries") val summary: Map<Short, Double>? = null,
    @JsonProperty("images") val images: List<String>? = null,
    @JsonProperty("equipments") val equipments: List<String>? = null,
    @JsonProperty("thumbnail") val thumbnail: String? = null,
    @JsonProperty("tags") val tags: List<String>? = null ,
    @JsonProperty("correctedElevation") val correctedElevation: Boolean? = null,
    @JsonProperty("userSession") val userSession: StdUserSessionInner? = null,
    @JsonProperty("datastream") val datastream: Map<Double, Map<Short, Double>>? = null,
    @JsonProperty("locations") val locations: Map<Long, StdLocation>? = null
) {

    /**
     * Marked as the getter for the "user" key, so the value to write is computed by
     * ReferentialFormatter.formatUser from userId.
     */
    @JsonGetter("user")
    private fun formatUser() = ReferentialFormatter.formatUser(userId)

    /**
     * A null connector yields null without calling the formatter, whereas formatUser and
     * formatSport receive their nullable values directly.
     */
    @JsonGetter("connector")
    private fun formatConnector() = connector?.let { ReferentialFormatter.formatConnector(it) }

    @JsonGetter("sport")
    private fun formatSport() = ReferentialFormatter.formatSport(sport)

    /**
     * Required values come through the constructor; summary is kept by reference, so
     * setValueToSummary writes into the caller's map and the built import holds that same map.
     */
    class Builder(
        private val name: String,
        private val startDate: DateTime,
        private val duration: Long,
        private val sport: Int,
        private val summary:MutableMap<Short, Double>,
        private val connector: Int){

        private var comment: String? = null
        private var userId: String? = null
        private var simpleSessionDcmId: String? = null
        private var programSessionStdId: String? = null
        private var deviceId: String? = null
        private var latitude: Double? = null
        private var longitude: Double? = null
        private var elevation: Double? = null
        private var locations :Map<Long, StdLocation>? = null
        // Defaults to false, so a built import carries a non-null manual flag even when setManual
        // is never called.
        private var manual: Boolean = false
        private var equipments: List<String>? = null
        private var images :List<String>? = null
        private var thumbnail :String? = null
        private var tags :List<String>? = null
        private var correctedElevation: Boolean? = null
        private var datastream :MutableMap<Double,Map<Short,Double>>? = null

        fun setComment(comment: String): Builder{
            this.comment = comment
            return this
        }

        internal fun setUserId(userId: String): Builder{
            this.userId = userId
            return this
        }

        /**
         * Warning: both setSimpleSessionData & setProgramSessionData cannot be used
         * together
         */
        fun setSimpleSessionData(dcmSessionId: String): Builder{
            // Clearing the program session id makes the last of the two session setters win; for
            // example, setProgramSessionData followed by setSimpleSessionData leaves only the
            // simple id.
            this.programSessionStdId = null
            this.simpleSessionDcmId = dcmSessionId
            return this
        }

        /**
         * Warning: both setSimpleSessionData & setProgramSessionData cannot be used
         * together
         */
        fun setProgramSessionData(stdSessionId: String): Builder{
            // Mirrors setSimpleSessionData, so after this call only the program session id remains
            // set.
            this.simpleSessionDcmId = null
            this.programSessionStdId = stdSessionId
            return this
        }

        fun setDeviceId(deviceId: String): Builder{
            this.deviceId = deviceId
            return this
        }

        fun setManual(manual: Boolean): Builder{
            this.manual= manual
            return this
        }

        // Each id is passed through ReferentialFormatter.formatEquipment, and ids whose result is
        // null are dropped, so an empty or fully unmatched input stores an empty list rather than
        // null; each call replaces the list from any earlier call.
        fun setEquipments(equipmentIds: List<Int>): Builder{
            val equipments = mutableListOf<String>()
            for (item in equipmentIds) {
                val strRef = ReferentialFormatter.formatEquipment(item)
                if(strRef!=null){
                    equipments.add(strRef)
                }
            }
            this.equipments = equipments
            return this
        }


        fun setImages(images: List<String>): Builder{
            this.images = images
            return this
        }

        fun setThumbnail(thumbnail: String): Builder{
            this.thumbnail = thumbnail
            return this
        }

        fun setTags(tags: List<String>): Builder{
            this.tags = tags
            return this
        }

        fun setCorrectedElevation(correctedElevation: Boolean): Builder{
            this.correctedElevation = correctedElevation
            return this
        }

        // Adds one sample keyed by elapsed time converted to Double, so 1500 becomes 1500.0; a
        // repeated elapsedTime replaces the earlier sample, and a later setFullDatastream discards
        // the samples added here.
        fun setDataStream(elapsedTime: Long, metricValues: Map<Short, Double>): Builder{
            if(this.datastream == null ){
                this.datastream = mutableMapOf()
            }

            this.datastream?.put( elapsedTime.toDouble(), metricValues)
            return this
        }

        fun setFullDatastream(datastream: Map<Long, Map<Short, Double>>): Builder{
            // Replaces the whole stream; Long keys above 2^53 can lose precision as Double, and
            // when two keys round to the same Double, only the last entry is kept.
            this.datastream =  datastream.mapKeys { it.key.toDouble() }.toMutableMap()
            return this
        }

        // Mutates the constructor's summary map in place, so the caller that passed the map also
        // sees the change.
        fun setValueToSummary(metricId: Short, value: Double): Builder{
            summary[metricId] = value
            return this
        }

        // Sets the single top-level position; it is independent of setLocations, and both values
        // are passed to the import.
        fun setLocation(latitude: Double, longitude: Double, elevation: Double?):Builder{
            this.latitude = latitude
            this.longitude  = longitude
            this.elevation = elevation
            return this
        }

        fun setLocations(locations: Map<Long, StdLocation>): Builder{
            this.locations = locations
            return this
        }

        // Throws StdException.ImportException when no user id, or an empty one, was set; because
        // setUserId is internal, only code in the same module can make a builder that builds.
        fun build(): StdActivityImport {

            val userSession = if(userId != null && !userId.isNullOrEmpty()){
                val inner =  StdUserSessionInner(userId!!)
                // At most one of the two session ids is non-null here, because each session setter
                // clears the other.
                if(simpleSessionDcmId != null){
                    inner.setSimpleSessionId(simpleSessionDcmId!!)
                }
                if(programSessionStdId != null){
                    inner.setProgramSessionId(programSessionStdId!!)
                }
                inner
            }else{
                throw StdException.ImportException("userId can't be null or empty")
            }

            // Without a device id, the import carries no device at all.
            val device = deviceId?.let { StdActivityDeviceExisting(deviceId!!) }

            // mapKeys with unchanged keys still creates a new map, so setDataStream calls made on
            // this builder after build do not change the returned import's datastream; the inner
            // metric maps are still shared.
            val dsClone = datastream?.mapKeys { it.key }

            return StdActivityImport(
                connector = connector,
                name = name,
                comment = comment,
                startDate = startDate,
                duration = duration,
                sport = sport,
                latitude = latitude,
                longitude = longitude,
                elevation = elevation,
                manual = manual,
                summary = summary,
                device = device,
                userId = userId,
                equipments = equipments,
                images = images,
                tags = tags,
                thumbnail = thumbnail,
                userSession = userSession,
                correctedElevation = correctedElevation,
                datastream = dsClone,
                locations = locations
            )
        }
    }

}
