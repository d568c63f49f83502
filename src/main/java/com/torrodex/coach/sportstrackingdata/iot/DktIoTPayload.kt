/*
 * A marker with no members; it defines what an envelope's payload can be.
 */
package com.torrodex.coach.sportstrackingdata.iot

interface DktIoTPayload
