/*
 * Stateless action that asks the view model to rewrite its current state.
 */
package com.torrodex.coach.sportstrackingdata.editventurename

internal object SaveNameAction : EditVentureAction()
