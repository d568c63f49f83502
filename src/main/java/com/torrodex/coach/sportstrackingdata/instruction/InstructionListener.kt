/*
 * Interface with no members; InstructionFragment keeps a nullable field of this type.
 */
package com.torrodex.coach.sportstrackingdata.instruction

interface InstructionListener
