/*
 * Writes a GPS point to a Parcel and back: latitude and longitude as doubles, then each optional
 * field behind an int presence flag. The creator reads in exactly the write order, so both methods
 * must change together.
 */
package com.torrodex.coach.sportstrackingdata.tour

import android.os.Parcel
import android.os.Parcelable

/**
 * A gps point data model with optional elevation and timestamp.
 */
data class GpxPoint(
    val lat: Double,
    val lon: Double,
    val elevation: Double?,
    val timestamp: Float?
): Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<GpxPoint> = GpxPointCreator()
    }

    override fun describeContents(): Int {return 0}

    override fun writeToParcel(out: Parcel,flags: Int) {
        out.writeDouble(lat)
        out.writeDouble(lon)

        // A 0 flag marks null with no value after it, while 1 is followed by the value; for
        // example, elevation 12.5 writes 1 then 12.5.
        if(elevation == null) out.writeInt(0)
        else {
            out.writeInt(1)
            out.writeDouble(elevation)
        }

        if(timestamp == null) out.writeInt(0)
        else {
            out.writeInt(1)
            out.writeFloat(timestamp)
        }
    }

    class GpxPointCreator : Parcelable.Creator<GpxPoint> {
        override fun createFromParcel(parcel: Parcel): GpxPoint {
            // Each optional field reads its flag first and reads the value only when the flag is
            // nonzero, which keeps the read position aligned for the timestamp.
            return GpxPoint(
                parcel.readDouble(),  //latitude
                parcel.readDouble(),  //longitude
                if(parcel.readInt() == 0) null else parcel.readDouble(), //elevation
                if(parcel.readInt() == 0) null else parcel.readFloat()   //timestamp
            )
        }

        override fun newArray(size: Int): Array<GpxPoint?> {
            return arrayOfNulls(size)
        }
    }
}
