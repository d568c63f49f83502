/*
 * Listener for over-the-air updates: it receives update values, errors and a completion signal.
 */
package com.torrodex.coach.sportstrackingdata.ota3

import com.torrodex.coach.sportstrackingdata.ota2.OtaError
import com.torrodex.coach.sportstrackingdata.ota2.OtaUpdate

interface OtaCallback {
    fun onUpdate(update: OtaUpdate)
    fun onError(error: OtaError)
    fun onComplete()
}
