/*
 * Writes a distance and elevation pair to a Parcel and rebuilds it by reading back the two floats
 * in the same fixed order.
 */
package com.torrodex.coach.sportstrackingdata.tour

import android.os.Parcel
import android.os.Parcelable

/**
 * A point of the elevation chart: the elevation at a given distance.
 */
data class ElevationChartPoint(val distance: Float, val elevation: Float): Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ElevationChartPoint> = ElevationChartPointCreator()
    }

    override fun describeContents(): Int {return 0}

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeFloat(distance)
        out.writeFloat(elevation)
    }

    class ElevationChartPointCreator : Parcelable.Creator<ElevationChartPoint> {
        override fun createFromParcel(parcel: Parcel): ElevationChartPoint {
            // Arguments are evaluated left to right, so the first float read becomes distance and
            // the second becomes elevation, matching writeToParcel.
            return ElevationChartPoint(parcel.readFloat(), parcel.readFloat())
        }

        override fun newArray(size: Int): Array<ElevationChartPoint?> {
            return arrayOfNulls(size)
        }
    }
}
