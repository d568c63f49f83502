/*
 * Dismisses the held dialog whenever the view this listener is attached to is clicked, whichever
 * view fired it.
 */
package com.torrodex.coach.sportstrackingdata.wifi2

import android.view.View
import androidx.appcompat.app.AlertDialog

class DismissClickListener(
    val dialog: AlertDialog,
) : View.OnClickListener {
    override fun onClick(view: View?) {
        dialog.dismiss()
    }
}
