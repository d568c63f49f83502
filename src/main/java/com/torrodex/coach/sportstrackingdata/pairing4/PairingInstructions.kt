/*
 * Extension functions on TrainerModel that read localized title and body strings from resources
 * into InstructionData, for the bonding and start steps of pairing. The two plain functions ignore
 * the model and always return the same strings. The ByModel variants pick a body per model in a
 * when with no else branch. Titles are shared by all models; only the body text changes.
 */
package com.torrodex.coach.sportstrackingdata.pairing4

import android.content.Context
import com.torrodex.coach.sportstrackingdata.bikes.TrainerModel
import com.torrodex.ebike.R

/**
 * Ignores the receiver: every model gets the ERGO900 bonding body.
 */
fun TrainerModel.getBondingInstructions(context: Context) : InstructionData {

    val  title = context.resources.getString(R.string.pairing_instructions_display_bonding_title)
    val  content = context.resources.getString(R.string.pairing_instructions_display_bonding_ergo900_description)

    return InstructionData(title, content)

}

/**
 * Ignores the receiver: every model gets the ERGO920 vertical start body, which differs from the
 * one getStartInstructionsByModel gives ERGO920.
 */
fun TrainerModel.getStartInstructions(context: Context) : InstructionData {

    val  title = context.resources.getString(R.string.pairing_instructions_display_start_title)
    val content = context.resources.getString(R.string.pairing_instructions_display_start_ergo920_vertical_description)

    return InstructionData(title, content)

}

fun TrainerModel.getBondingInstructionsByModel(context: Context): InstructionData {

    // With no else branch, a new TrainerModel value stops this from compiling until it gets its
    // own branch.
    return when (this) {
        TrainerModel.EB100 -> {

            val  title = context.resources.getString(R.string.pairing_instructions_display_bonding_title)
            val  content = context.resources.getString(R.string.pairing_instructions_display_bonding_eb100_description)

            InstructionData(title, content)
        }
        TrainerModel.ERGO900 -> {

            val  title = context.resources.getString(R.string.pairing_instructions_display_bonding_title)
            val  content = context.resources.getString(R.string.pairing_instructions_display_bonding_ergo900_description)

            InstructionData(title, content)


        }
        // ERGO920 shares the ERGO900 bonding body string.
        TrainerModel.ERGO920 -> {

            val  title = context.resources.getString(R.string.pairing_instructions_display_bonding_title)
            val  content = context.resources.getString(R.string.pairing_instructions_display_bonding_ergo900_description)

            InstructionData(title, content)

        }
    }

}

fun TrainerModel.getStartInstructionsByModel(context: Context): InstructionData {

    return when (this) {
        TrainerModel.EB100 -> {

            val  title = context.resources.getString(R.string.pairing_instructions_display_start_title)
            val  content = context.resources.getString(R.string.pairing_instructions_display_start_eb100_description)

            InstructionData(title, content)
        }
        TrainerModel.ERGO900 -> {

            val  title = context.resources.getString(R.string.pairing_instructions_display_start_title)
            val  content = context.resources.getString(R.string.pairing_instructions_display_start_ergo900_description)

            InstructionData(title, content)


        }
        // Uses the plain ERGO920 start body, not the vertical one returned by
        // getStartInstructions.
        TrainerModel.ERGO920 -> {

            val  title = context.resources.getString(R.string.pairing_instructions_display_start_title)
            val  content = context.resources.getString(R.string.pairing_instructions_display_start_ergo920_description)

            InstructionData(title, content)

        }
    }

}
