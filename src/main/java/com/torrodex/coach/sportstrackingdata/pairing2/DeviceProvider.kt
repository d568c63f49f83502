/*
 * Supplies the PairedDeviceQueries object through one read-only device property.
 */
package com.torrodex.coach.sportstrackingdata.pairing2

import com.torrodex.coach.sportstrackingdata.paireddevice.PairedDeviceQueries

public interface DeviceProvider {
    public val device: PairedDeviceQueries
}
