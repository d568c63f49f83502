/*
 * Carries the editable identity fields (birthdate, gender, given and family name) in two
 * encodings: kotlinx serialization, where custom serializers handle the date and gender and the
 * names map to given_name and family_name, and Android Parcel, where writeToParcel and CREATOR
 * must handle the fields in one fixed order.
 */
package com.torrodex.coach.sportstrackingdata.auth2

import android.os.Parcel
import android.os.Parcelable
import com.torrodex.coach.sportstrackingdata.serialization.BirthdateSerializer
import com.torrodex.coach.sportstrackingdata.serialization.GenderSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import java.util.Date

@Serializable
@SerialName("com.torrodex.login.data.model.IdentityPatchModel")
data class IdentityPatchModel(
        @Serializable(with = BirthdateSerializer::class)
        val birthdate: Date? = null,
        @Serializable(with = GenderSerializer::class)
        val gender: Identity2.Gender = Identity2.Gender.UNSPECIFIED,
        @SerialName("given_name")
        val firstname: String,
        @SerialName("family_name")
        val lastname: String
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeSerializable(birthdate)
        // Gender travels as its enum constant name so that valueOf can restore it, and a name not
        // found in Identity2.Gender makes valueOf throw.
        dest.writeString(gender.name)
        dest.writeString(firstname)
        dest.writeString(lastname)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<IdentityPatchModel> = object : Parcelable.Creator<IdentityPatchModel> {
            // Fields are read back in exactly the order writeToParcel wrote them, so reordering
            // either side shifts every later field.
            override fun createFromParcel(src: Parcel) = IdentityPatchModel(
                    src.readSerializable() as Date?,
                    Identity2.Gender.valueOf(src.readString()!!),
                    src.readString()!!,
                    src.readString()!!
            )

            override fun newArray(size: Int): Array<IdentityPatchModel?> = arrayOfNulls(size)
        }
    }
}
