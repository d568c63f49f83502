package com.torrodex.coach.sportstrackingdata.maps2;

import com.google.android.gms.common.Feature;

/**
 * An API call with the features it needs, whether missing features may be added, and the
 * selection it was made for.
 */
public class ApiCall {

    /**
     * May be null when the call needs no particular feature.
     */
    public final Feature[] featureDescriptors;
    public final boolean additive;
    public final int selection;

    public ApiCall(Feature[] featureDescriptors, boolean additive, int selection) {
        // Kept as given, not copied; changing the array later changes the call's features.
        this.featureDescriptors = featureDescriptors;
        this.additive = additive;
        this.selection = selection;
    }

    /**
     * Builder an ApiCall is made from.
     */
    public static class ApiCallBuilder {
    }
}
