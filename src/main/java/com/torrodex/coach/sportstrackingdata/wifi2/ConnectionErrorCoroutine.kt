package com.torrodex.coach.sportstrackingdata.wifi2

import com.torrodex.connectedlocker.wifi.ui.activities.WifiPasswordActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * When there's a connection error, this coroutine updates the screen and, if [resumed] is set,
 * shows an error dialog to the user.
 */
internal suspend fun WifiPasswordActivity.connectionErrorCoroutine() {
    // Runs on the main dispatcher so the visibility toggle and the dialog both happen on the UI
    // thread.
    withContext(Dispatchers.Main) {
        runOnUiThread(ToggleVisibilityRunnable(this@connectionErrorCoroutine, false))
        if (resumed) {
            // Skipped when the activity is not resumed, since a dialog cannot be shown over a
            // screen that is not in front.
            showConnectError(this@connectionErrorCoroutine)
        }
    }
}

/**
 * connectionErrorCoroutine in the form lifecycleScope.launch takes, as the password screen starts
 * it. The second argument is the continuation slot of a compiled suspend lambda and is not
 * needed: launch supplies the coroutine's own.
 */
class ConnectionErrorCoroutine(
    private val activity: WifiPasswordActivity,
    @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<Unit>?,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) {
        activity.connectionErrorCoroutine()
    }
}
