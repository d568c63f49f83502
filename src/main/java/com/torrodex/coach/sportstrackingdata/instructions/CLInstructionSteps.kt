/*
 * Parcels an ordered list of instruction steps by writing a count, then each step through
 * writeParcelable. It rebuilds the list by reading that many entries back with a class loader.
 */
package com.torrodex.coach.sportstrackingdata.instructions

import android.os.Parcel
import android.os.Parcelable

data class CLInstructionSteps(val steps: List<InstructionStep>) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeInt(steps.size)
            steps.forEach {
                // writeParcelable records the step's class name ahead of its fields, which is why
                // the reader passes a class loader to resolve it.
                writeParcelable(it, flags)
            }
        }
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<CLInstructionSteps> {
        override fun createFromParcel(parcel: Parcel): CLInstructionSteps {
            val stepsCount = parcel.readInt()
            val steps = arrayListOf<InstructionStep?>()
            repeat(stepsCount) {
                steps.add(parcel.readParcelable(CLInstructionSteps::class.java.classLoader))
            }
            // Entries are kept exactly as read from the parcel, without null filtering
            @Suppress("UNCHECKED_CAST")
            return CLInstructionSteps(steps as List<InstructionStep>)
        }

        override fun newArray(size: Int) = arrayOfNulls<CLInstructionSteps>(size)
    }
}
