/*
 * Holds an identity response: a subject, the Identity2 claims, three Claim lists and a location,
 * with claims and additional_information renamed for kotlinx serialization. For Parcel, the fields
 * are written in a fixed sequence. Identity2 and each Claim write themselves, and the private
 * helpers at the bottom frame each list with a leading count. CREATOR reads everything back in
 * that same sequence.
 */
package com.torrodex.coach.sportstrackingdata.auth2

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.torrodex.login.data.model.IdentityResponse")
data class IdentityResponse(
        val sub: String = "",
    @SerialName("claims")
        val identity: Identity2,
        val roles: List<Claim> = emptyList(),
        val identifiers: List<Claim> = emptyList(),
    @SerialName("additional_information")
        val additionalInformation: List<Claim> = emptyList(),
        val location: String = ""
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(sub)
        // Identity2 writes its fields inline with no null marker or class name, so the creator has
        // to read it back with Identity2's own creator at this exact point.
        identity.writeToParcel(dest, flags)
        roles.writeToParcel(dest, flags)
        identifiers.writeToParcel(dest, flags)
        additionalInformation.writeToParcel(dest, flags)
        dest.writeString(location)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<IdentityResponse> = object : Parcelable.Creator<IdentityResponse> {
            override fun createFromParcel(src: Parcel) = IdentityResponse(
                sub = src.readString()!!,
                identity = parcelableCreator<Identity2>().createFromParcel(src),
                roles = arrayListOf<Claim>().readFromParcel(src),
                identifiers = arrayListOf<Claim>().readFromParcel(src),
                additionalInformation = arrayListOf<Claim>().readFromParcel(src),
                location = src.readString()!!
            )

            override fun newArray(size: Int): Array<IdentityResponse?> = arrayOfNulls(size)
        }
    }
}

// Writes the element count followed by each claim.
private fun List<Claim>.writeToParcel(dest: Parcel, flags: Int) {
    dest.writeInt(size)
    for (claim in this) {
        claim.writeToParcel(dest, flags)
    }
}

// Reads the element count followed by that many claims into this list.
private fun ArrayList<Claim>.readFromParcel(src: Parcel): ArrayList<Claim> {
    // For example, a stored count of 3 leads to three Claim.CREATOR reads, and a count of 0 leaves
    // the list empty.
    val count = src.readInt()
    for (index in 0 until count) {
        add(Claim.CREATOR.createFromParcel(src))
    }
    return this
}
