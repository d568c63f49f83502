/*
 * Lists device record kinds, with LOCATION as the sole constant.
 */
package com.torrodex.coach.sportstrackingdata.device3

enum class DeviceRecord {
    LOCATION,
}
