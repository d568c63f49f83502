/*
 * Dismisses the dialog on click, whatever button index is passed in, so any button wired to this
 * listener closes the dialog.
 */
package com.torrodex.coach.sportstrackingdata.ignorebattery;

import android.content.DialogInterface;

import com.torrodex.ebike.ui.ignorebatteryoptimizations.IgnoreBatteryOptimizationsFragment;

public final class DismissDialogListener implements DialogInterface.OnClickListener {
    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        IgnoreBatteryOptimizationsFragment.Companion companion = IgnoreBatteryOptimizationsFragment.Companion;
        dialogInterface.dismiss();
    }
}
