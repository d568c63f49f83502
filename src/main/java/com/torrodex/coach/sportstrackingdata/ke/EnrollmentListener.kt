/*
 * Callbacks for enrollment: one reports a device change, the other a result with an optional error
 * and a device-changed flag.
 */
package com.torrodex.coach.sportstrackingdata.ke

import com.torrodex.coach.sportstrackingdata.me.UpdateDismissal
import com.torrodex.coach.sportstrackingdata.errors.UpdateException

interface EnrollmentListener {

    fun onDeviceChanged(updateDismissal: UpdateDismissal)

    fun onResultReceived(updateException: UpdateException?, isDeviceChanged: Boolean)
}
