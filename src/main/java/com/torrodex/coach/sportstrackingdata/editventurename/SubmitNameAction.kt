/*
 * Action carrying a venture id and name, either of which may be null.
 */
package com.torrodex.coach.sportstrackingdata.editventurename

internal class SubmitNameAction(val ventureId: String?, val newName: String?) : EditVentureAction()
