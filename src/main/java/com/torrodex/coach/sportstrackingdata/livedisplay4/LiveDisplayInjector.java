/*
 * Implemented by the fragment component; InjectedLiveDisplayFragment calls injectLiveDisplay once,
 * on its first attach.
 */
package com.torrodex.coach.sportstrackingdata.livedisplay4;

import com.torrodex.ebike.ui.livedisplay.LiveDisplayFragment;

public interface LiveDisplayInjector {
    void injectLiveDisplay(LiveDisplayFragment fragment);
}
