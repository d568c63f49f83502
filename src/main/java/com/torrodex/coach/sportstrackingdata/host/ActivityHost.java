package com.torrodex.coach.sportstrackingdata.host;

import com.google.android.material.navigation.NavigationBarView;

/**
 * Contracts between a hosting activity and the views it owns.
 */
public interface ActivityHost {

    /**
     * Receives the selections of the host's bottom navigation.
     */
    interface Callback extends NavigationBarView.OnItemSelectedListener {
    }
}
