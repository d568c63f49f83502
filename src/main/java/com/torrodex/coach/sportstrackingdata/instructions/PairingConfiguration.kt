/*
 * Holds every option of the pairing flow and carries it between Android components as a
 * Parcelable. On construction, the init block rewrites the button setup of each instruction step,
 * so callers never configure step buttons themselves. writeToParcel and
 * PairingConfigurationCreator.createFromParcel must write and read the same fields in the same
 * order with the same encodings. The creator rebuilds through the constructor, so the button
 * rewrite runs again after unparcelling. equals, hashCode and toString are written out by hand
 * over all fifteen constructor fields.
 */
package com.torrodex.coach.sportstrackingdata.instructions

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.CallSuper
import androidx.annotation.DrawableRes
import com.torrodex.ebike.R
import java.util.regex.Pattern

/**
 * Configuration object describing all configuration options of the pairing flow.
 * @param instructionSteps: List of Instruction step describing pairing carrousel. Button configuration for steps is automatically set up, the last step starting the pairing.
 * @param createBond true to force the sensor as paired via system.
 * @param nameMatchingPattern Regex pattern to be used to match device name, if any (e.g. ".*(ID0900$|CL530$).*")
 * @param pairingScreenMessage Message displayed on pairing screen.
 * @param successScreenMessage Message displayed on success/confirmation screen.
 * @param successScreenButtonsConfiguration Buttons that have to be displayed when the pairing is successful
 * @param scanTimeOutMs Time in milliseconds before aborting the pairing screen.
 * @param permissionsRefusedTitle Title displayed when the user refuses permissions on the pairing screen.
 * @param permissionsRefusedMessage Message displayed when the user refuses permissions on the pairing screen.
 * @param screenOrientation Orientation in which pairing screens should be displayed.
 * @param forceDarkMode Flag telling whether dark mode should be forced or not.
 */
data class PairingConfiguration(
    @DrawableRes val productIconResId: Int?,
    @DrawableRes val productImageResId: Int?,
    val productName: String,
    val modelId: String,
    val createBond: Boolean,
    var instructionSteps: List<InstructionStep>,
    val nameMatchingPattern: Pattern,
    val pairingScreenMessage: String?,
    val successScreenMessage: String?,
    val successScreenButtonsConfiguration: SuccessButtonsConfiguration,
    val scanTimeOutMs: Long,
    val permissionsRefusedTitle: String?,
    val permissionsRefusedMessage: String?,
    val screenOrientation: ScreenOrientation,
    val forceDarkMode: Boolean
) : PairingConfigSource {

    /**
     * Every step gets a primary button and no secondary one. All steps but the last show the next
     * label and advance the carousel, and the last shows done and starts the pairing activity.
     * With three steps, indices 0 and 1 get NEXT_STEP and index 2 gets START_PAIRING_ACTIVITY. A
     * single step is its own last and gets START_PAIRING_ACTIVITY, and an empty list stays empty.
     * lastIndex is read from the incoming list, since the property is reassigned only after
     * mapIndexed finishes. Steps are changed in place through apply, so the objects the caller
     * passed in carry the new buttons too.
     */
    init {
        @Suppress("DuplicatedCode")
        instructionSteps = instructionSteps.mapIndexed { index, iStep ->
            iStep.apply {
                buttonConfiguration = InstructionStep.CLInstructionStepButtonConfiguration(
                    primaryButton = InstructionStep.CLInstructionStepButton(
                        titleRes = if (index == instructionSteps.lastIndex)
                            R.string.clpairing_instructions_buttons_done
                        else
                            R.string.clcommon_carrousel_buttons_next,
                        theme = InstructionStep.CLInstructionStepButton.ButtonTheme.PRIMARY,
                        action = if (index == instructionSteps.lastIndex)
                            InstructionStep.CLInstructionStepButton.ButtonAction.START_PAIRING_ACTIVITY
                        else
                            InstructionStep.CLInstructionStepButton.ButtonAction.NEXT_STEP
                    ),
                    secondaryButton = null
                )
            }
        }
    }

    /**
     * Parcelled by constant name, so renaming a constant makes parcels written with the old name
     * fail in valueOf.
     */
    enum class SuccessButtonsConfiguration { START_ONLY, START_WITH_TUTORIALS, SETTINGS_ONLY }

    fun isForceDarkMode(): Boolean {
        return forceDarkMode
    }

    /**
     * Wraps the steps as already rewritten by init, so the returned steps carry the generated
     * buttons.
     */
    override fun toStepsConfig(): InstructionSteps = InstructionSteps(instructionSteps)

    object PairingConfigurationCreator : Parcelable.Creator<PairingConfiguration> {

        // Reads fields in exactly the order writeToParcel writes them: a 0/1 presence flag before
        // each nullable resource id, booleans as ints, a step count before the steps, and enums by
        // name. productName, modelId and both enum names must be non-null or the !! throws. Any
        // shift in order makes every later read land on the wrong field.
        override fun createFromParcel(parcel: Parcel): PairingConfiguration {
            return PairingConfiguration(
                productIconResId = if (parcel.readInt() != 0) parcel.readInt() else null,
                productImageResId = if (parcel.readInt() != 0) parcel.readInt() else null,
                productName = parcel.readString()!!,
                modelId = parcel.readString()!!,
                createBond = parcel.readInt() != 0,
                instructionSteps = mutableListOf<InstructionStep>().apply {
                    // Reads the count first, then that many steps, resolving them through this
                    // class's class loader. A null step throws at the !!.
                    repeat(parcel.readInt()) {
                        this += parcel.readParcelable<InstructionStep>(PairingConfiguration::class.java.classLoader)!!
                    }
                },
                nameMatchingPattern = parcel.readSerializable() as Pattern,
                pairingScreenMessage = parcel.readString(),
                successScreenMessage = parcel.readString(),
                successScreenButtonsConfiguration = SuccessButtonsConfiguration.valueOf(parcel.readString()!!),
                scanTimeOutMs = parcel.readLong(),
                permissionsRefusedTitle = parcel.readString(),
                permissionsRefusedMessage = parcel.readString(),
                screenOrientation = ScreenOrientation.valueOf(parcel.readString()!!),
                forceDarkMode = parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<PairingConfiguration?> = arrayOfNulls<PairingConfiguration>(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PairingConfiguration> = PairingConfigurationCreator
    }

    /**
     * Compares the same fifteen fields as hashCode. nameMatchingPattern is compared with
     * Pattern.equals, which is reference identity, so two configurations built from separately
     * compiled identical regexes are unequal.
     */
    @CallSuper
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PairingConfiguration) return false

        if (productIconResId != other.productIconResId) return false
        if (productImageResId != other.productImageResId) return false
        if (productName != other.productName) return false
        if (modelId != other.modelId) return false
        if (createBond != other.createBond) return false
        if (instructionSteps != other.instructionSteps) return false
        if (nameMatchingPattern != other.nameMatchingPattern) return false
        if (pairingScreenMessage != other.pairingScreenMessage) return false
        if (successScreenMessage != other.successScreenMessage) return false
        if (successScreenButtonsConfiguration != other.successScreenButtonsConfiguration) return false
        if (scanTimeOutMs != other.scanTimeOutMs) return false
        if (permissionsRefusedTitle != other.permissionsRefusedTitle) return false
        if (permissionsRefusedMessage != other.permissionsRefusedMessage) return false
        if (screenOrientation != other.screenOrientation) return false
        if (forceDarkMode != other.forceDarkMode) return false

        return true
    }

    @CallSuper
    override fun hashCode(): Int {
        // A 31-multiplier fold over the fields compared in equals, with null nullable fields
        // contributing 0, so equal configurations hash alike.
        var result = productIconResId?.hashCode() ?: 0
        result = 31 * result + (productImageResId?.hashCode() ?: 0)
        result = 31 * result + productName.hashCode()
        result = 31 * result + modelId.hashCode()
        result = 31 * result + createBond.hashCode()
        result = 31 * result + instructionSteps.hashCode()
        result = 31 * result + nameMatchingPattern.hashCode()
        result = 31 * result + (pairingScreenMessage?.hashCode() ?: 0)
        result = 31 * result + (successScreenMessage?.hashCode() ?: 0)
        result = 31 * result + successScreenButtonsConfiguration.hashCode()
        result = 31 * result + scanTimeOutMs.hashCode()
        result = 31 * result + (permissionsRefusedTitle?.hashCode() ?: 0)
        result = 31 * result + (permissionsRefusedMessage?.hashCode() ?: 0)
        result = 31 * result + screenOrientation.hashCode()
        result = 31 * result + forceDarkMode.hashCode()
        return result
    }

    @CallSuper
    override fun toString(): String {
        return "CLPairingConfiguration(productIconResId=$productIconResId, productImageResId=$productImageResId, productName=$productName, modelId=$modelId, " +
                "createBond=$createBond, instructionSteps=$instructionSteps, nameMatchingPattern=$nameMatchingPattern, pairingScreenMessage=$pairingScreenMessage, " +
                "successScreenMessage=$successScreenMessage, successScreenButtonsConfiguration=$successScreenButtonsConfiguration, " +
                "scanTimeOutMs=$scanTimeOutMs, permissionsRefusedTitle=$permissionsRefusedTitle, permissionsRefusedMessage=$permissionsRefusedMessage" +
                ", screenOrientation=$screenOrientation" +
                ", forceDarkMode=$forceDarkMode)"
    }

    /**
     * 0 because no file descriptors are written.
     */
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Each nullable resource id is written as 1 followed by the value, or as 0 alone when
        // null. For example, a null productIconResId writes just 0, and createFromParcel then
        // skips the second read.
        if (productIconResId != null) {
            dest.writeInt(1)
            dest.writeInt(productIconResId)
        } else {
            dest.writeInt(0)
        }
        if (productImageResId != null) {
            dest.writeInt(1)
            dest.writeInt(productImageResId)
        } else {
            dest.writeInt(0)
        }
        dest.writeString(productName)
        dest.writeString(modelId)
        dest.writeInt(if (createBond) 1 else 0)
        // The count precedes the steps so the reader knows how many to read.
        dest.writeInt(instructionSteps.size)
        instructionSteps.forEach { dest.writeParcelable(it, flags) }
        // Pattern is Serializable, so it travels as a serialized object rather than as its regex
        // string.
        dest.writeSerializable(nameMatchingPattern)
        dest.writeString(pairingScreenMessage)
        dest.writeString(successScreenMessage)
        // Enums are written by name() and read back with valueOf.
        dest.writeString(successScreenButtonsConfiguration.name)
        dest.writeLong(scanTimeOutMs)
        dest.writeString(permissionsRefusedTitle)
        dest.writeString(permissionsRefusedMessage)
        dest.writeString(screenOrientation.name)
        dest.writeInt(if (forceDarkMode) 1 else 0)
    }
}
