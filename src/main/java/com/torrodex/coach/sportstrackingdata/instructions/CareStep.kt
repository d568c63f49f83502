package com.torrodex.coach.sportstrackingdata.instructions

import android.os.Parcel
import android.os.Parcelable

/**
 * One step of the care instructions: its text, the section it opens, and an optional link the
 * step points to. Parcelled field by field in declaration order.
 */
data class CareStep(
    val text: String,
    val sectionTitle: String? = null,
    val url: String? = null
) : Parcelable {

    /** The line the steps list shows for this step: its text. */
    val title: String
        get() = text

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(text)
        dest.writeString(sectionTitle)
        dest.writeString(url)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CareStep> = object : Parcelable.Creator<CareStep> {
            override fun createFromParcel(src: Parcel) = CareStep(
                text = src.readString()!!,
                sectionTitle = src.readString(),
                url = src.readString()
            )

            override fun newArray(size: Int): Array<CareStep?> = arrayOfNulls(size)
        }
    }
}
