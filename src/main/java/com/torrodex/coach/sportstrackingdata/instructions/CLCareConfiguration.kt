/*
 * Carries a care-flow configuration across Android parcels. writeToParcel flattens the step list
 * and then the scalar fields in a fixed order. CREATOR.createFromParcel reads them back in that
 * same order to rebuild an equal instance. A parcel holds no field names, so both sides must
 * change together; any mismatch shifts every later read.
 */
package com.torrodex.coach.sportstrackingdata.instructions

import android.os.Parcel
import android.os.Parcelable

data class CLCareConfiguration(
    val careSteps: List<CareStep>,
    val playstoreUrl: String,
    val scanTimeOut: Int,
    val discoveredDevices: Int,
    val appVersion: String,
    val memberId: String,
    val modelId: String,
    val tag: String?,
    val userName: String?,
    val email: String?
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            // The count goes first so the reader knows how many step payloads follow. For two
            // steps the parcel starts with 2, then two step bodies written inline with no class
            // name, so the reader has to use CareStep.CREATOR.
            writeInt(careSteps.size)
            careSteps.forEach {
                it.writeToParcel(parcel, flags)
            }
            writeString(playstoreUrl)
            writeInt(scanTimeOut)
            writeInt(discoveredDevices)
            writeString(appVersion)
            writeString(memberId)
            writeString(modelId)
            writeString(tag)
            writeString(userName)
            writeString(email)
        }

    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<CLCareConfiguration> {
        override fun createFromParcel(parcel: Parcel): CLCareConfiguration {

            with(parcel) {
                val stepsCount = readInt()
                val steps = arrayListOf<CareStep>()
                repeat(stepsCount) {
                    steps.add(CareStep.CREATOR.createFromParcel(parcel))
                }
                // Fields declared non-null are asserted with !!, while tag, userName and email may
                // come back null.
                val playstoreUrl = readString()!!
                val scanTimeOut = readInt()
                val discoveredDevices = readInt()
                val appVersion = readString()!!
                val memberId = readString()!!
                val modelId = readString()!!
                val tag = readString()
                val userName = readString()
                val email = readString()

                return CLCareConfiguration(
                    steps,
                    playstoreUrl,
                    scanTimeOut,
                    discoveredDevices,
                    appVersion,
                    memberId,
                    modelId,
                    tag,
                    userName,
                    email,
                )
            }
        }

        override fun newArray(size: Int) = arrayOfNulls<CLCareConfiguration>(size)
    }

}
