/*
 * Action carrying edited name text; the id is taken from the current state.
 */
package com.torrodex.coach.sportstrackingdata.editventurename

internal class NameChangedAction(val newName: String) : EditVentureAction()
