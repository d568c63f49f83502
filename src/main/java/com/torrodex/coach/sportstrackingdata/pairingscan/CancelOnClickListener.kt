package com.torrodex.coach.sportstrackingdata.pairingscan

import android.app.Activity
import android.view.View
import com.torrodex.connectedlocker.pairing.ui.scan.PairingScanActivity

/**
 * The scan screen's cancel button: the screen closes without a device, so its caller gets
 * RESULT_CANCELED.
 */
class CancelOnClickListener(private val activity: PairingScanActivity) : View.OnClickListener {

    override fun onClick(view: View?) {
        // The caller reads RESULT_CANCELED as no device chosen; the result is set before the
        // screen finishes.
        activity.setResult(Activity.RESULT_CANCELED)
        activity.finish()
    }
}
