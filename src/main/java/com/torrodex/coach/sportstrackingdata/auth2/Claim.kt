package com.torrodex.coach.sportstrackingdata.auth2

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * One entry of the identity's roles, identifiers or additional information: a claim type and its
 * value. Parcelled field by field, type first, as IdentityResponse writes and reads its lists.
 */
@Serializable
@SerialName("com.torrodex.login.data.model.Claim")
data class Claim(
    val type: String = "",
    val value: String = ""
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // createFromParcel reads type and then value, so the writes must stay in this order.
        dest.writeString(type)
        dest.writeString(value)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Claim> = object : Parcelable.Creator<Claim> {
            // Both fields are non-null when written, so the !! holds for parcels this class
            // produced.
            override fun createFromParcel(src: Parcel) = Claim(
                type = src.readString()!!,
                value = src.readString()!!
            )

            override fun newArray(size: Int): Array<Claim?> = arrayOfNulls(size)
        }
    }
}
