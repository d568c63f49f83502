/*
 * Describes a scanned Wi-Fi network and makes it Parcelable by hand. writeToParcel stores the SSID
 * and then two enum ordinals, and WifiNetworkCreator reads them back in the same order, so the two
 * must change together.
 */
package com.torrodex.coach.sportstrackingdata.wifi

import android.os.Parcel
import android.os.Parcelable

data class WifiNetwork(
    val ssid: String,
    val signalStrength: SignalStrength,
    val encryptionType: EncryptionType?
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(ssid)
        parcel.writeInt(signalStrength.ordinal)
        // A null encryption type is written as -1, and getOrNull in the creator turns it back into
        // null.
        parcel.writeInt(encryptionType?.ordinal ?: -1)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<WifiNetwork> = WifiNetworkCreator()
    }

    /**
     * Ordinals travel in the parcel, so reordering or inserting entries changes how parcels
     * decode.
     */
    enum class EncryptionType {
        OPEN, WEP, WPA, WPA2, WPA2ENTERPRISE, WPA3, WAPI, OWE
    }

    enum class SignalStrength {
        UNAVAILABLE, LOW, MEDIUM, STRONG
    }
}

internal class WifiNetworkCreator : Parcelable.Creator<WifiNetwork> {
    override fun createFromParcel(parcel: Parcel): WifiNetwork {
        return WifiNetwork(
            ssid = parcel.readString().orEmpty(),
            signalStrength = WifiNetwork.SignalStrength.entries[parcel.readInt()],
            encryptionType = WifiNetwork.EncryptionType.entries.getOrNull(parcel.readInt())
        )
    }

    override fun newArray(size: Int): Array<WifiNetwork?> = arrayOfNulls(size)
}
