/*
 * Marker interface with no members; implementers declare nothing through it.
 */
package com.torrodex.coach.sportstrackingdata.device2

interface DeviceState
