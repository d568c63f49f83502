package com.torrodex.coach.sportstrackingdata.bluetooth4

import android.content.DialogInterface
import android.widget.Toast
import androidx.fragment.app.Fragment
import com.torrodex.coach.sportstrackingdata.data.PermissionData

/**
 * Negative button of a permission dialog: tells the user, with the dialog's error message, that
 * the step stays blocked.
 */
class MessageToastClickListener(
    private val fragment: Fragment,
    private val data: PermissionData,
) : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface?, which: Int) {
        // requireContext throws IllegalStateException if the fragment is no longer attached when
        // the button is pressed.
        Toast.makeText(fragment.requireContext(), data.errorMsg, Toast.LENGTH_LONG).show()
    }
}
