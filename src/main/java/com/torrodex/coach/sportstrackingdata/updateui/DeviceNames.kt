package com.torrodex.coach.sportstrackingdata.updateui

import com.torrodex.coach.sportstrackingdata.device2.DeviceIdentity

/** The device's name, read the way the update flow asks for it. */
internal fun DeviceIdentity.getName(): String = name
