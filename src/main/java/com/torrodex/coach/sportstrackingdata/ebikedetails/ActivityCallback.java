/*
 * Callback that the activity's generated component runs once its context is ready.
 */
package com.torrodex.coach.sportstrackingdata.ebikedetails;

public interface ActivityCallback {
    void onReady();
}
