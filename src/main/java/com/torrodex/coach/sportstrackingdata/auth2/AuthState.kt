/*
 * Models the three authentication states as a sealed hierarchy that can be put in a Parcel. The
 * connected and authorized states write their fields by hand in a fixed order, and each CREATOR
 * reads them back in exactly that order, so a field added on one side must be added on the other
 * at the same position. Social providers are stored as a presence flag, then a count, then each
 * provider. The anonymous state gets its parcel code from @Parcelize.
 */
package com.torrodex.coach.sportstrackingdata.auth2

import android.os.Parcel
import android.os.Parcelable
import com.torrodex.coach.sportstrackingdata.errors.CoachException
import kotlinx.parcelize.Parcelize

sealed class AuthState : Parcelable {


    /**
     * Holds the full token set; token and socialProviders are mutable, so changing them also
     * changes equals and hashCode of this data class.
     */
    data class ConnectedState(var token: String,
                              val refreshToken: String,
                              val idToken: String,
                              val needToCompleteProfile: Boolean,
                              val identityResponse: IdentityResponse,
                              var socialProviders: List<Parcelable>? = null
                              ) : AuthState() {

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeString(token)
            out.writeString(refreshToken)
            out.writeString(idToken)
            // Stored as 1 or 0; the reader takes any nonzero value as true.
            out.writeInt(if (needToCompleteProfile) 1 else 0)
            // Written inline without a class name, so the reader must call
            // IdentityResponse.CREATOR at this same position rather than readParcelable.
            identityResponse.writeToParcel(out, flags)
            // The flag keeps null apart from an empty list: null writes just 0, while an empty
            // list writes 1 then 0 and reads back as an empty list, not null. Two providers write
            // 1, 2, then both parcelables.
            if (socialProviders == null) {
                out.writeInt(0)
            } else {
                out.writeInt(1)
                // The !! is needed because a var property cannot be smart-cast after the null
                // check.
                out.writeInt(socialProviders!!.size)
                for (provider in socialProviders!!) {
                    out.writeParcelable(provider, flags)
                }
            }
        }

        companion object CREATOR : Parcelable.Creator<ConnectedState> {
            override fun createFromParcel(parcel: Parcel): ConnectedState {
                return ConnectedState(
                        parcel.readString()!!, parcel.readString()!!, parcel.readString()!!,
                        parcel.readInt().let { it != 0 },
                        IdentityResponse.CREATOR.createFromParcel(parcel),
                        parcel.readInt().let { hasSocialProviders ->
                            if (hasSocialProviders == 0) null
                            else {
                                val providersCount = parcel.readInt()
                                mutableListOf<Parcelable>().apply {
                                    for (i in 0 until providersCount) {
                                        // Providers are rebuilt with this class's class loader, so
                                        // their classes must be loadable through it.
                                        add(parcel.readParcelable(ConnectedState::class.java.classLoader))
                                    }
                                }
                            }
                        }
                )
            }

            override fun newArray(size: Int): Array<ConnectedState?> {
                return arrayOfNulls(size)
            }
        }

    }


    /**
     * Lighter state with just the access and id tokens; socialProviders is a val, so the null
     * check below smart-casts and needs no !!.
     */
    data class AuthorizedState(val token: String, val idToken: String,
                               val socialProviders: List<Parcelable>?
                               ) : AuthState() {

    /** An authorized state without social providers, as the login flow builds it from fresh tokens. */
    constructor(accessToken: String, idToken: String) : this(accessToken, idToken, null)

    override fun describeContents(): Int {
            return 0
        }

    override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeString(token)
            out.writeString(idToken)
            if (socialProviders == null) {
                out.writeInt(0)
            } else {
                out.writeInt(1)
                out.writeInt(socialProviders.size)
                for (provider in socialProviders) {
                    out.writeParcelable(provider, flags)
                }
            }
        }

    companion object CREATOR : Parcelable.Creator<AuthorizedState> {
            override fun createFromParcel(parcel: Parcel): AuthorizedState {
                // Mirrors writeToParcel: two strings, then the provider flag, count and entries.
                return AuthorizedState(
                        parcel.readString()!!,
                        parcel.readString()!!,
                        parcel.readInt().let { hasSocialProviders ->
                            if (hasSocialProviders == 0) null
                            else {
                                val providersCount = parcel.readInt()
                                mutableListOf<Parcelable>().apply {
                                    for (i in 0 until providersCount) {
                                        add(parcel.readParcelable(AuthorizedState::class.java.classLoader))
                                    }
                                }
                            } })
            }

            override fun newArray(size: Int): Array<AuthorizedState?> {
                return arrayOfNulls(size)
            }
        }

    }


    @Parcelize
    data class AnonymousState(val anonymousCause: CoachException? = null) : AuthState() {
        /** The error that made the state anonymous, if any. */
        val error: CoachException? get() = anonymousCause
    }


    override fun toString(): String = when (this) {
        is AnonymousState -> "Anonymous"
        is ConnectedState -> "Connected (token: $token)"
        is AuthorizedState -> "Authorized (token: $token)"
    }

}
