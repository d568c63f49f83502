/*
 * Adapts a single held object to five callback interfaces, casting it to the type each callback
 * expects when it fires. An event clears a settings request's value on the callback. A transform
 * delegates to invokeCreateProgram with the held function. A session update registers the held
 * session and hands it to the session callback. A successful activity result finishes the settings
 * activity. As a predicate, it checks a byte frame against the held command's skip pattern.
 */
package com.torrodex.coach.sportstrackingdata.wifi2

import com.torrodex.coach.sportstrackingdata.command.ConfigCommand
import com.torrodex.coach.sportstrackingdata.events.EventDispatcher
import com.torrodex.coach.sportstrackingdata.filtering.Predicate
import com.torrodex.coach.sportstrackingdata.frames.matchesAny
import com.torrodex.coach.sportstrackingdata.manager.StdCoachingManager
import com.torrodex.coach.sportstrackingdata.mapping.Transformer
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import com.torrodex.coach.sportstrackingdata.sessions.Session
import com.torrodex.coach.sportstrackingdata.sessions.SessionEvents
import com.torrodex.coach.sportstrackingdata.sessions.SessionRegistry
import com.torrodex.coach.sportstrackingdata.settings.SettingsNotifier
import com.torrodex.coach.sportstrackingdata.settings.SettingsRequest
import com.torrodex.coach.sportstrackingdata.tasks.SessionCallback
import com.torrodex.connectedlocker.wifi.ui.activities.WifiSettingsActivity
import com.torrodex.csp.bluetoothmodules.bletransaction.utils.Comparator
import java.io.IOException

// One class serves several callback kinds; the meaning of the held object depends on the callback invoked.
class WifiConfigFilter(
    val configCommand: Any,
) : ActivityResultCallback<ActivityResult>, Transformer, Predicate, SessionEvents.SessionUpdateListener, EventDispatcher.Listener {
    override fun invoke(p1: Any?) {
        (p1 as SettingsNotifier.SettingsCallback).clearValue((configCommand as SettingsRequest).value)
    }

    override fun apply(p1: Any?): Any? {
        return StdCoachingManager.invokeCreateProgram(p1, (configCommand as (Any?) -> Any?))
    }

    override fun onSessionUpdate(p1: Any?, p2: Session.SessionUpdate) {
        val session = configCommand as Session
        val sessionCallback = p1 as SessionCallback
        // Registration comes first, so the session is already in SessionRegistry.current when
        // onSession receives it.
        SessionRegistry.current.register(session)
        sessionCallback.onSession(session)
    }

    @Throws(IOException::class)
    override fun test(p1: Any?): Boolean {
        val response = (configCommand as ConfigCommand).response
        val bArr = (p1 as ByteArray)

        val skipFramePattern = response?.skipFramePattern
        // If there is no response or no skipFramePattern, the frame passes with true. Otherwise
        // the result of matchesAny with the CONTAIN comparison is returned.
        return skipFramePattern?.let { matchesAny(it, bArr, Comparator.CONTAIN) } ?: true
    }

    override fun onActivityResult(p1: ActivityResult) {
        // -1 is Activity.RESULT_OK; any other result code leaves the activity open.
        if ((p1 as ActivityResult).resultCode == -1) {
            (configCommand as WifiSettingsActivity).finish()
        }
    }

}
