/*
 * Click handler that treats the held DisplayState as a PausedState and invokes its
 * onFinishVentureClicked callback; any other state type throws ClassCastException on click.
 */
package com.torrodex.coach.sportstrackingdata.livedisplay4;

import android.view.View;

import com.torrodex.ebike.ui.livedisplay.DisplayState;

public final class CounterSecondClickListener implements View.OnClickListener {

    public final DisplayState liveDisplayFragment;

    public CounterSecondClickListener(DisplayState fragment) {
        liveDisplayFragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        ((DisplayState.PausedState) liveDisplayFragment).onFinishVentureClicked.a();
    }
}
