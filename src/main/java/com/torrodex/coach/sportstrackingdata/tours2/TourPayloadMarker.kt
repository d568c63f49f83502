package com.torrodex.coach.sportstrackingdata.tours2

import com.fasterxml.jackson.annotation.JsonIgnoreProperties

/**
 * The GPX track (trk): its segments. Unknown fields are ignored when this type is deserialized.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
class TourPayloadMarker(val trkseg: List<TrackSegment>? = null)

/** A GPX track segment: its points (trkpt), in order. */
@JsonIgnoreProperties(ignoreUnknown = true)
class TrackSegment(val trkpt: List<TrackPoint>? = null)

/** A GPX track point: its latitude and longitude, and its elevation (ele) in metres when given. */
@JsonIgnoreProperties(ignoreUnknown = true)
class TrackPoint(val lat: Double = 0.0, val lon: Double = 0.0, val ele: Double? = null)
