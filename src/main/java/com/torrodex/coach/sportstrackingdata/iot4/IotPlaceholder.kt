/*
 * Declares an empty internal class that has no members and no behavior.
 */
package com.torrodex.coach.sportstrackingdata.iot4

internal class IotPlaceholder
