package com.torrodex.coach.sportstrackingdata.auth2

import android.os.Parcelable
import com.torrodex.coach.sportstrackingdata.serialization.GenderSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.parcelize.Parcelize

/**
 *
 * @param name - Full name
 * @param birthdate Birthday
 * @param language Preferred language
 * @param middleName Middle Name
 * @param phoneVerified True if the phone number is verified, otherwise false
 * @param picture URL of the picture of the user
 * @param profile URL of the profile page of the user
 * @param emailVerified True if the email address is verified, otherwise false
 * @param zoneInfo Zone info
 * @param website URL of the user's web page or blog
 */
@Serializable
@SerialName("com.torrodex.login.data.model.Identity")
@Parcelize
data class Identity2(

    @SerialName("name") val name: kotlin.String = "",

    @SerialName("nickname") val nickname: kotlin.String = "",

    /* Birthday */
    @SerialName("birthdate") val birthdate: kotlin.String = "",

    @SerialName("given_name") val firstname: kotlin.String = "",

    @Serializable(with = GenderSerializer::class)
    @SerialName("gender") val gender: Gender = Gender.UNSPECIFIED,

    /* Preferred language */
    @SerialName("locale") val language: kotlin.String = "",

    @SerialName("family_name") val lastname: kotlin.String = "",

    /* Middle Name */
    @SerialName("middle_name") val middleName: kotlin.String = "",

    @SerialName("email") val email: kotlin.String = "",

    @SerialName("phone_number") val phoneNumber: kotlin.String = "",

    /* True if the phone number is verified, otherwise false */
    @SerialName("phone_verified") val phoneVerified: kotlin.Boolean = false,

    /* URL of the picture of the user */
    @SerialName("picture") val picture: kotlin.String = "",

    /* URL of the profile page of the user */
    @SerialName("profile") val profile: kotlin.String = "",

    /* True if the email address is verified, otherwise false */
    @SerialName("email_verified") val emailVerified: kotlin.Boolean = false,

    /* Zone info */
    @SerialName("zone_info") val zoneInfo: kotlin.String = "",

    /* URL of the user's web page or blog */
    @SerialName("website_key") val website: kotlin.String = "",

    @SerialName("preferred_username_key") val preferredUsername: kotlin.String = ""

) : Parcelable {


    /**
     * Gender is read and written through GenderSerializer, so the JSON values need not match these
     * constant names. Parcelize stores an enum by its name, so renaming a constant can stop a
     * saved Identity from being restored.
     */
    enum class Gender {

        MALE,

        FEMALE,

        /**
         * NOT_KNOWN and NOT_APPLICABLE are separate values, so code that checks for a stated
         * gender must handle both.
         */
        NOT_KNOWN,

        NOT_APPLICABLE,

        /**
         * UNSPECIFIED is the default for the gender field, used when the JSON has no gender value.
         * It is kept apart from NOT_KNOWN and NOT_APPLICABLE so a missing value is not mistaken
         * for one the user gave.
         */
        UNSPECIFIED

    }

}
