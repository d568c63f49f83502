/*
 * Writes a tour, with its nested points and chart samples, into a Parcel and restores it in the
 * same sequence. The nullable id and chart list use an int presence flag. Each list is written as
 * a count followed by each element's own fields, reusing the GpxPoint and ElevationChartPoint
 * parceling inline. Strings go through writeString and readString, which carry null themselves.
 */
package com.torrodex.coach.sportstrackingdata.tour

import android.os.Parcel
import android.os.Parcelable

/**
 * Name, distance and elevation default to empty strings, but explicit nulls are accepted and
 * survive the Parcel round trip.
 */
data class Tour (
    val id: Long? = null,
    val points: List<GpxPoint>,
    val name: String? = "",
    val distance: String? = "",
    val elevation: String? = "",
    val snapShot: String? = null,
    val altitudeDataChart: List<ElevationChartPoint>? = null
): Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Tour> = TourCreator()
    }

    override fun describeContents(): Int {return 0}

    override fun writeToParcel(out: Parcel,flags: Int) {
        if(id == null) out.writeInt(0)
        else {
            out.writeInt(1)
            out.writeLong(id)
        }

        //points
        out.writeInt(points.size)
        // Points carry no per-element flags, so the reader must read exactly the count written
        // just before.
        points.forEach { it.writeToParcel(out, flags) }

        //Other fields
        out.writeString(name)
        out.writeString(distance)
        out.writeString(elevation)
        out.writeString(snapShot)

        //altitudeDataChart
        if(altitudeDataChart == null) out.writeInt(0)
        else {
            // After flag 1 comes the size; for example, a 3-sample chart writes 1, then 3, then
            // six floats.
            out.writeInt(1)
            out.writeInt(altitudeDataChart.size)
            altitudeDataChart.forEach { it.writeToParcel(out, flags) }
        }

    }

    class TourCreator : Parcelable.Creator<Tour> {
        override fun createFromParcel(parcel: Parcel): Tour {

            //id
            val id = if(parcel.readInt() == 0) null else parcel.readLong()

            //points
            val pointsSize = parcel.readInt()
            // The list is pre-sized to the read count, and a zero count yields an empty list
            // rather than null.
            val points = ArrayList<GpxPoint>(pointsSize)
            for(i in 0 until pointsSize) {
                points.add(GpxPoint.CREATOR.createFromParcel(parcel))
            }

            //Other fields
            val name = parcel.readString()
            val distance = parcel.readString()
            val elevation =parcel.readString()
            val snapShot = parcel.readString()

            //altitudeDataChart
            val altitudeDataChart = if(parcel.readInt() == 0) null
            else {
                val altDataSize = parcel.readInt()
                val altDataList = ArrayList<ElevationChartPoint>(altDataSize)
                for(i in 0 until altDataSize) {
                    altDataList.add(ElevationChartPoint.CREATOR.createFromParcel(parcel))
                }
                altDataList
            }

            return Tour(id, points, name, distance, elevation, snapShot, altitudeDataChart)
        }

        override fun newArray(size: Int): Array<Tour?> {
            return arrayOfNulls(size)
        }
    }
}
