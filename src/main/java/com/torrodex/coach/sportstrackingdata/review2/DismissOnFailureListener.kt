/*
 * Runs the given OnDismissAction when a Play services task fails; the exception is ignored and not
 * passed on.
 */
package com.torrodex.coach.sportstrackingdata.review2

import com.google.android.gms.tasks.OnFailureListener
import com.torrodex.coach.sportstrackingdata.dashboard2.OnDismissAction

internal class DismissOnFailureListener(private val onDismiss: OnDismissAction) : OnFailureListener {
    override fun onFailure(exception: Exception) {
        onDismiss()
    }
}
