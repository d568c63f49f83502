/*
 * Base type giving every custom field kind a numeric id.
 */
package com.torrodex.coach.sportstrackingdata.instructions

abstract class CustomField(val id: Long)
