package com.torrodex.coach.sportstrackingdata.location;

import com.google.android.gms.common.Feature;

/**
 * Features of the location service that the client checks before using a newer service call;
 * names and versions as the service announces them.
 */
public final class LocationFeatures {

    /**
     * Versions are the minimum the service must announce, so a service announcing
     * get_current_location at version 1 lacks this feature.
     */
    public static final Feature GET_CURRENT_LOCATION = new Feature("get_current_location", 2L);
    public static final Feature GET_LAST_LOCATION = new Feature("get_last_location_with_request", 1L);
    public static final Feature MOCK_LOCATION = new Feature("set_mock_location_with_callback", 1L);
    public static final Feature PENDING_INTENT_UPDATES = new Feature("location_updates_with_callback", 1L);

    /** Every feature the client may ask for, announced as the client's API features. */
    public static final Feature[] ALL = {GET_CURRENT_LOCATION, GET_LAST_LOCATION, MOCK_LOCATION, PENDING_INTENT_UPDATES};

    private LocationFeatures() {}
}
