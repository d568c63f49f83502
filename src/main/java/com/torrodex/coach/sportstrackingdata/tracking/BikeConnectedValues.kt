package com.torrodex.coach.sportstrackingdata.tracking

import com.torrodex.coach.sportstrackingdata.connection.BikeStatus.BikeConnected

/** Pedal cadence, in revolutions per minute. */
val BikeConnected.cadence get() = pedalRpm

/** Power put on the pedals. */
val BikeConnected.power get() = treadlePower

/** Battery level, in percent. */
val BikeConnected.batteryLevel get() = batteryCapacityPercentage

/** Assistance mode selected on the bike. */
val BikeConnected.assistanceLevel get() = assistanceMode
