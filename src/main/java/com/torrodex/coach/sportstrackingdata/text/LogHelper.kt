/*
 * Parses regex groups as floats and appends log details to a StringBuilder the caller supplies.
 * JvmStatic lets Java call these as static methods.
 */
package com.torrodex.coach.sportstrackingdata.text

import com.mapbox.maps.extension.style.layers.generated.FillLayer
import org.joda.time.DateTime
import java.util.regex.Matcher

object LogHelper {
    @JvmStatic
    fun Matcher.parseFloatGroup(index: Int): Float = group(index)!!.toFloat()

    @JvmStatic
    fun appendLayerLog(
        layer: FillLayer,
        builder: StringBuilder,
        publisherObjectId: String,
        error: RuntimeException,
        serviceInterruptedColor: String
    ): String {
        // Values are appended without separators. The method returns only the layer id, not the
        // built text.
        builder
            .append(layer.layerId)
            .append(publisherObjectId)
            .append(error.message)
            .append(serviceInterruptedColor)
        return layer.layerId
    }

    @JvmStatic
    fun appendDateLog(
        builder: java.lang.StringBuilder,
        sourceId: DateTime,
        service: String,
        sampleId: DateTime,
        eventId: String
    ) {
        builder
            .append(sourceId)
            .append(service)
            .append(sampleId)
            .append(eventId)
    }
}
