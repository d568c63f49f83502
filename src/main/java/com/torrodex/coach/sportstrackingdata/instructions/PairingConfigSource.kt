package com.torrodex.coach.sportstrackingdata.instructions

import android.os.Parcelable

/**
 * Source of the instruction steps shown during pairing.
 */
interface PairingConfigSource : Parcelable {
    /**
     * Implementations return the steps that make up the pairing carousel.
     */
    fun toStepsConfig(): InstructionSteps
}
