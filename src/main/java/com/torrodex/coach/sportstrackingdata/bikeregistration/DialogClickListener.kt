/*
 * Dialog button listener that ignores which button was pressed and always opens the fragment's
 * manual entry.
 */
package com.torrodex.coach.sportstrackingdata.bikeregistration

import android.content.DialogInterface

class DialogClickListener(val fragment: BikeRegistrationFragment) : DialogInterface.OnClickListener {
    override fun onClick(di: DialogInterface?, i: Int) {
        fragment.showManualEntry()
    }
}
