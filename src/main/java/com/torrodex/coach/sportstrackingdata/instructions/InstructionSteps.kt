package com.torrodex.coach.sportstrackingdata.instructions

/**
 * The pairing carousel's steps under the name the pairing configuration returns them by; the
 * same parcelable list as CLInstructionSteps.
 */
typealias InstructionSteps = CLInstructionSteps
