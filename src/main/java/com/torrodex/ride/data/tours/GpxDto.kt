/*
 * Maps the root gpx element of a GPX XML document with Jackson, reading version and creator as
 * attributes and metadata and trk as child elements.
 */
package com.torrodex.ride.data.tours

import androidx.annotation.Keep
import com.torrodex.coach.sportstrackingdata.tours2.ToursDtoMarker
import com.torrodex.coach.sportstrackingdata.tours2.TourPayloadMarker
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.dataformat.xml.annotation.JacksonXmlProperty
import com.fasterxml.jackson.dataformat.xml.annotation.JacksonXmlRootElement

@JsonIgnoreProperties(ignoreUnknown = true)
@JacksonXmlRootElement(localName = "gpx")
@Keep
data class GpxDto(
    @JacksonXmlProperty(isAttribute = true) val version: String? = null,
    @JacksonXmlProperty(isAttribute = true) val creator: String? = null,
    val metadata: ToursDtoMarker? = null,
    val trk: TourPayloadMarker? = null,
)
