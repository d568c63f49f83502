/*
 * An empty Jackson type; deserializing into it ignores any unknown fields.
 */
package com.torrodex.coach.sportstrackingdata.tours2

import com.fasterxml.jackson.annotation.JsonIgnoreProperties

@JsonIgnoreProperties(ignoreUnknown = true)
class ToursDtoMarker
