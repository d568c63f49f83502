/*
 * Sealed base type for the actions that EditVentureViewModel.handleAction branches on.
 */
package com.torrodex.coach.sportstrackingdata.editventurename

internal sealed class EditVentureAction
