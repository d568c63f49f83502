/*
 * Declares a marker interface with no members to implement.
 */
package com.torrodex.coach.sportstrackingdata.model2

interface Identifiable
