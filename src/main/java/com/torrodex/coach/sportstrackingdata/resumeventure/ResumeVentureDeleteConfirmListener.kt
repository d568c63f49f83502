/*
 * Runs when deletion is confirmed. It launches a resume in the view model's scope, then calls
 * confirmDelete at once without waiting for that resume to finish, and dismisses the dialog if one
 * is given.
 */
package com.torrodex.coach.sportstrackingdata.resumeventure

import android.content.DialogInterface
import androidx.lifecycle.viewModelScope
import com.torrodex.ebike.ui.resumeventure.ResumeVentureFragment
import kotlinx.coroutines.launch

internal class ResumeVentureDeleteConfirmListener(
    private val fragment: ResumeVentureFragment
) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        fragment.viewModel.viewModelScope.launch {
            fragment.viewModel.appStateProvider.resume()
        }
        fragment.viewModel.confirmDelete()
        dialog?.dismiss()
    }
}
