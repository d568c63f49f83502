/*
 * Subclasses DeviceDetailsBase with a DeviceDetailsActivity as its context and adds no members, so
 * all behaviour comes from the base.
 */
package com.torrodex.coach.sportstrackingdata.devicedetails2

import com.torrodex.coach.sportstrackingdata.details.DeviceDetailsBase
import com.torrodex.connectedlocker.pairing.ui.details.DeviceDetailsActivity

class DeviceDetailsController constructor(
    context: DeviceDetailsActivity,
) : DeviceDetailsBase(
    context
) {
}
