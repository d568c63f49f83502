/*
 * Adapts a single held object to four callback interfaces for the networks screen, casting it per
 * callback. A successful activity result finishes the networks activity. A task continuation
 * counts down the held latch. A transform maps an activities response with the held function. The
 * predicate tests a byte frame against the command's strict skip bytes.
 */
package com.torrodex.coach.sportstrackingdata.wifi2

import com.torrodex.coach.sportstrackingdata.command.ConfigCommand
import com.torrodex.coach.sportstrackingdata.filtering.Predicate
import com.torrodex.coach.sportstrackingdata.frames.matchesAny
import com.torrodex.coach.sportstrackingdata.manager.StdActivitiesManager
import com.torrodex.coach.sportstrackingdata.mapping.Transformer
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import com.torrodex.connectedlocker.wifi.ui.activities.WifiNetworksActivity
import com.torrodex.csp.bluetoothmodules.bletransaction.utils.Comparator
import java.io.IOException
import java.util.concurrent.CountDownLatch

// One class serves several callback kinds; the meaning of the held object depends on the callback invoked.
class WifiNetworksCallback(
    val activity: Any,
) : ActivityResultCallback<ActivityResult>, Continuation<Any?, Any?>, Transformer, Predicate {
    override fun onActivityResult(p1: ActivityResult) {
        if ((p1 as ActivityResult).resultCode == -1) {
            (activity as WifiNetworksActivity).finish()
        }
    }

    override fun then(p1: Task<Any?>): Any? {
        (activity as CountDownLatch).countDown()
        // The task p1 is never inspected, so a failed task counts the latch down just as a
        // successful one does, and the continuation's own result is null.
        return null
    }

    override fun apply(p1: Any?): Any? {
        return StdActivitiesManager.mapActivitiesResponse(p1, (activity as (Any?) -> Any?))
    }

    @Throws(IOException::class)
    override fun test(p1: Any?): Boolean {
        val response = (activity as ConfigCommand).response
        val bArr = (p1 as ByteArray)

        val skipFrameStrictlyEqual = response?.skipFrameStrictlyEqual
        // If there is no response or no skipFrameStrictlyEqual, the frame passes with true.
        // Otherwise matchesAny decides, using the STRICT comparison.
        return skipFrameStrictlyEqual?.let { matchesAny(it, bArr, Comparator.STRICT) } ?: true
    }

}
