/*
 * Extends Identifiable with the same enum bound, adding no members.
 */
package com.torrodex.coach.sportstrackingdata.identifier

interface EnumIdentifiable<T : Enum<*>> : Identifiable<T> {}
