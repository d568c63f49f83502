/*
 * Holds the bundle key under which InstructionFragment reads its InstructionStep argument.
 */
package com.torrodex.coach.sportstrackingdata.instruction

object InstructionConstants {

    const val ARG_INSTRUCTION = "arg_instruction"
}
