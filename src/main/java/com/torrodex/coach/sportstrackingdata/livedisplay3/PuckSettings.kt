/*
 * Settings-builder block for the location component. It turns the component on and shows a 2D puck
 * whose image turns with the device heading. The puck's scale follows zoom through
 * ZoomInterpolation, and the expression is converted to JSON text because LocationPuck2D takes the
 * scale as a string.
 */
package com.torrodex.coach.sportstrackingdata.livedisplay3

import com.torrodex.ebike.R
import com.mapbox.maps.ImageHolder
import com.mapbox.maps.extension.style.expressions.generated.Expression
import com.mapbox.maps.plugin.LocationPuck2D
import com.mapbox.maps.plugin.PuckBearing
import com.mapbox.maps.plugin.locationcomponent.generated.LocationComponentSettings

object PuckSettings : (LocationComponentSettings.Builder) -> Unit {
    override fun invoke(builder: LocationComponentSettings.Builder) {
        builder.puckBearing = PuckBearing.HEADING
        builder.puckBearingEnabled = true
        builder.enabled = true
        builder.locationPuck = LocationPuck2D(
            bearingImage = ImageHolder.from(R.drawable.ic_current_navigation_gpx),
            scaleExpression = Expression.interpolate(
                ZoomInterpolation
            ).toJson()
        )
    }
}
