/*
 * Closes the dialog on a tap without posting any fragment result.
 */
package com.torrodex.coach.sportstrackingdata.dialog

import android.view.View

class DismissClickListener(private val dialog: GenericDialogFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        dialog.dismiss()
    }
}
