/*
 * Click handler that treats the held DisplayState as a PausedState and invokes its
 * onResumeVentureClicked callback; any other state type throws ClassCastException on click.
 */
package com.torrodex.coach.sportstrackingdata.livedisplay4;

import android.view.View;

import com.torrodex.ebike.ui.livedisplay.DisplayState;

public final class CounterClickListener implements View.OnClickListener {

    public final DisplayState liveDisplayFragment;

    public CounterClickListener(DisplayState fragment) {
        liveDisplayFragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        ((DisplayState.PausedState) liveDisplayFragment).onResumeVentureClicked.a();
    }
}
