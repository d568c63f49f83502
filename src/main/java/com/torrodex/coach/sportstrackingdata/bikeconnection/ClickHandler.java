/*
 * Click listener whose onClick reads DashboardEquipmentFragment.INITIAL_STATE into a local and
 * does nothing else.
 */
package com.torrodex.coach.sportstrackingdata.bikeconnection;

import android.view.View;

public final class ClickHandler implements View.OnClickListener {

    @Override
    public final void onClick(View view) {
        int initialState = DashboardEquipmentFragment.INITIAL_STATE;
    }
}
