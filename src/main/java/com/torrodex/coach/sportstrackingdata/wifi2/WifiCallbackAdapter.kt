/*
 * Adapts a single held object to four callback interfaces, casting it to the type each callback
 * needs at the moment that callback fires. A successful activity result finishes the settings
 * activity. A transform delegates to invokeGetCoachingRankings with the held function. A session
 * update registers the held session and reports the update's value as a failure. An event passes a
 * settings request's value and enabled flag to the settings callback.
 */
package com.torrodex.coach.sportstrackingdata.wifi2

import com.torrodex.coach.sportstrackingdata.events.EventDispatcher
import com.torrodex.coach.sportstrackingdata.manager.StdCoachingManager
import com.torrodex.coach.sportstrackingdata.mapping.Transformer
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import com.torrodex.coach.sportstrackingdata.sessions.Session
import com.torrodex.coach.sportstrackingdata.sessions.SessionEvents
import com.torrodex.coach.sportstrackingdata.sessions.SessionRegistry
import com.torrodex.coach.sportstrackingdata.settings.SettingsNotifier
import com.torrodex.coach.sportstrackingdata.settings.SettingsRequest
import com.google.android.gms.tasks.OnFailureListener
import com.torrodex.connectedlocker.wifi.ui.activities.WifiSettingsActivity

// One class serves several callback kinds; the meaning of the held object depends on the callback invoked.
class WifiCallbackAdapter(
    val activity: Any,
) : ActivityResultCallback<ActivityResult>, Transformer, SessionEvents.SessionUpdateListener, EventDispatcher.Listener {
    override fun onActivityResult(p1: ActivityResult) {
        // -1 is Activity.RESULT_OK; any other result code leaves the activity open.
        if ((p1 as ActivityResult).resultCode == -1) {
            (activity as WifiSettingsActivity).finish()
        }
    }

    override fun apply(p1: Any?): Any? {
        return StdCoachingManager.invokeGetCoachingRankings(p1, (activity as (Any?) -> Any?))
    }

    override fun onSessionUpdate(p1: Any?, p2: Session.SessionUpdate) {
        val session = activity as Session
        val callback = p1 as OnFailureListener
        // The session is registered in SessionRegistry.current before the failure listener is
        // told, so the registration is already in place when onFailure runs.
        SessionRegistry.current.register(session)
        callback.onFailure(p2.value())
    }

    override fun invoke(p1: Any?) {
        val request = activity as SettingsRequest
        (p1 as SettingsNotifier.SettingsCallback).updateValue(request.value, request.enabled)
    }
}
