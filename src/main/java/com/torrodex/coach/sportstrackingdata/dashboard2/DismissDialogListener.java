package com.torrodex.coach.sportstrackingdata.dashboard2;

import android.content.DialogInterface;

import com.torrodex.ebike.unsorted.activities.dashboard.DashboardActivity;

/**
 * Dismisses the dialog whichever button was pressed.
 */
public final class DismissDialogListener implements DialogInterface.OnClickListener {

  public DismissDialogListener() {
  }

  @Override
  public final void onClick(DialogInterface dialogInterface, int which) {
    // Touches the activity class; the value itself is not used.
    int requestCode = DashboardActivity.REQUEST_CODE;
    dialogInterface.dismiss();
  }
}
