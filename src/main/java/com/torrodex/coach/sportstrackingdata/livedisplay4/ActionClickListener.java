/*
 * Click handler that treats the held DisplayState as a DisconnectedState and invokes its
 * onFinishVentureClicked callback; any other state type throws ClassCastException on click.
 */
package com.torrodex.coach.sportstrackingdata.livedisplay4;

import android.view.View;

import com.torrodex.ebike.ui.livedisplay.DisplayState;

public final class ActionClickListener implements View.OnClickListener {

    public final DisplayState liveDisplayFragment;

    public ActionClickListener(DisplayState fragment) {
        liveDisplayFragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        ((DisplayState.DisconnectedState) liveDisplayFragment).onFinishVentureClicked.a();
    }
}
