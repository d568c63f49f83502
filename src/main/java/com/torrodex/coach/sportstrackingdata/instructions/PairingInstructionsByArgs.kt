package com.torrodex.coach.sportstrackingdata.instructions

import android.content.Context
import com.torrodex.coach.sportstrackingdata.bikes.TrainerModel
import com.torrodex.coach.sportstrackingdata.pairing4.InstructionData
import com.torrodex.coach.sportstrackingdata.pairing4.getBondingInstructions
import com.torrodex.coach.sportstrackingdata.pairing4.getBondingInstructionsByModel
import com.torrodex.coach.sportstrackingdata.pairing4.getStartInstructions
import com.torrodex.coach.sportstrackingdata.pairing4.getStartInstructionsByModel

/*
 * The instruction getters in the form the pairing instruction screen calls them, with the model
 * as the first argument, and the names it reads the texts under.
 */

fun getBondingInstructions(model: TrainerModel, context: Context): InstructionData =
    model.getBondingInstructions(context)

fun getStartInstructions(model: TrainerModel, context: Context): InstructionData =
    model.getStartInstructions(context)

fun getBondingInstructionsByModel(model: TrainerModel, context: Context): InstructionData =
    model.getBondingInstructionsByModel(context)

fun getStartInstructionsByModel(model: TrainerModel, context: Context): InstructionData =
    model.getStartInstructionsByModel(context)

/** The body text of the step. */
val InstructionData.pairingBody: String get() = content

/** The title of the step. */
val InstructionData.serialNumber: String get() = title
