/*
 * Completion action that sets result code 114 on the details activity and then finishes it.
 * ConnectClickListener runs it after a successful connect.
 */
package com.torrodex.coach.sportstrackingdata.devicedetails

import android.app.Activity
import io.reactivex.functions.Action
import com.torrodex.connectedlocker.pairing.ui.details.DeviceDetailsActivity

internal class FinishAction(private val activity: DeviceDetailsActivity) : Action {

    override fun run() {
        val target: Activity = activity
        target.setResult(114)
        target.finish()
    }
}
