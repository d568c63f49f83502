/*
 * Click handler that treats the held DisplayState as an OngoingState and invokes its
 * onPauseFinishVentureClicked callback; any other state type throws ClassCastException on click.
 */
package com.torrodex.coach.sportstrackingdata.livedisplay4;

import android.view.View;

import com.torrodex.ebike.ui.livedisplay.DisplayState;

public final class ControlClickListener implements View.OnClickListener {

    public final DisplayState liveDisplayFragment;

    public ControlClickListener(DisplayState fragment) {
        liveDisplayFragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        ((DisplayState.OngoingState) liveDisplayFragment).onPauseFinishVentureClicked.a();
    }
}
