/*
 * Asks for confirmation before a venture is deleted: a click builds and shows a dialog whose
 * delete button hands off to the confirm listener with this fragment and whose cancel button goes
 * to the cancel listener.
 */
package com.torrodex.coach.sportstrackingdata.resumeventure

import android.app.AlertDialog
import android.view.View
import com.torrodex.ebike.R
import com.torrodex.ebike.ui.resumeventure.ResumeVentureFragment

internal class ResumeVentureDeleteClickListener(
    private val fragment: ResumeVentureFragment
) : View.OnClickListener {
    override fun onClick(v: View?) {
        AlertDialog.Builder(fragment.requireContext())
            .setTitle(R.string.resume_venture_delete_venture_title)
            .setMessage(R.string.resume_venture_delete_venture_description)
            .setPositiveButton(
                R.string.common_delete,
                ResumeVentureDeleteConfirmListener(fragment)
            )
            .setNegativeButton(
                R.string.button_cancel,
                ResumeVentureCancelClickListener()
            )
            .create()
            .show()
    }
}
