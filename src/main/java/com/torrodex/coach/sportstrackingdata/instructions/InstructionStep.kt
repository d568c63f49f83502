/*
 * Describes one instruction step (optional title, description, media and button pair) and its
 * parcel layout, with nested types for the buttons. The step writes its strings, then its media
 * via writeParcelable, then a presence flag and the button configuration inline. That
 * configuration in turn writes a flag and a body for each button, and each CREATOR reads the same
 * sequence back. The nested bodies carry no type or length, so reader and writer must stay in
 * lockstep.
 */
package com.torrodex.coach.sportstrackingdata.instructions

import android.os.Parcel
import android.os.Parcelable

open class InstructionStep(
    val title: String?,
    val description: String?,
    val animation: StepMedia?,
    var buttonConfiguration: CLInstructionStepButtonConfiguration?
) : Parcelable {

    /**
     * The no-argument form leaves every field null, and each of them is written as an empty value.
     */
    constructor() : this(null, null, null, null)

    /**
     * This method is final so subclasses cannot alter the layout that CREATOR expects, and CREATOR
     * always builds a plain InstructionStep.
     */
    final override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeString(title)
            writeString(description)
            writeParcelable(animation, flags)
            // Presence flag: 1 followed by the configuration body, or just 0 when it is null,
            // matching the readInt check in CREATOR.
            buttonConfiguration?.let {
                writeInt(1)
                it.writeToParcel(parcel, flags)
            } ?: writeInt(0)
        }
    }

    final override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<InstructionStep> {
        override fun createFromParcel(parcel: Parcel): InstructionStep {
            return InstructionStep(
                parcel.readString(),
                parcel.readString(),
                parcel.readParcelable(InstructionStep::class.java.classLoader),
                if (0 != parcel.readInt()) CLInstructionStepButtonConfiguration.CREATOR.createFromParcel(parcel) else null
            )
        }

        override fun newArray(size: Int) = arrayOfNulls<InstructionStep>(size)
    }

    data class CLInstructionStepButton(
        val titleRes: Int,
        val theme: ButtonTheme,
        val action: ButtonAction
    ) : Parcelable {

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            with(parcel) {
                writeInt(titleRes)
                // Enums travel by constant name, so reordering constants is harmless, but renaming
                // one makes valueOf throw IllegalArgumentException when reading.
                writeString(theme.name)
                writeString(action.name)
            }
        }

        override fun describeContents() = 0

        companion object CREATOR : Parcelable.Creator<CLInstructionStepButton> {
            override fun createFromParcel(parcel: Parcel) =
                CLInstructionStepButton(
                    parcel.readInt(),
                    ButtonTheme.valueOf(parcel.readString()!!),
                    ButtonAction.valueOf(parcel.readString()!!)
                )

            override fun newArray(size: Int) = arrayOfNulls<CLInstructionStepButton>(size)
        }

        enum class ButtonTheme {
            PRIMARY, SECONDARY, TERTIARY, REVERSED
        }

        enum class ButtonAction {
            NEXT_STEP, START_PAIRING_ACTIVITY
        }
    }

    data class CLInstructionStepButtonConfiguration(
        val primaryButton: CLInstructionStepButton?,
        val secondaryButton: CLInstructionStepButton?
    ) : Parcelable {

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            with(parcel) {
                // Each button gets its own 0/1 flag. With only a secondary button, the parcel
                // holds 0, then 1, then that button's three values.
                primaryButton?.let {
                    writeInt(1)
                    it.writeToParcel(parcel, flags)
                } ?: writeInt(0)

                secondaryButton?.let {
                    writeInt(1)
                    it.writeToParcel(parcel, flags)
                } ?: writeInt(0)
            }
        }

        override fun describeContents() = 0

        companion object CREATOR : Parcelable.Creator<CLInstructionStepButtonConfiguration> {
            override fun createFromParcel(parcel: Parcel) =
                CLInstructionStepButtonConfiguration(
                    if (0 != parcel.readInt()) CLInstructionStepButton.CREATOR.createFromParcel(parcel) else null,
                    if (0 != parcel.readInt()) CLInstructionStepButton.CREATOR.createFromParcel(parcel) else null
                )

            override fun newArray(size: Int) = arrayOfNulls<CLInstructionStepButtonConfiguration>(size)
        }
    }
}
