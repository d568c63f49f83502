/*
 * An ApiCall that also keeps a builder; the feature descriptors, additive flag and selection go
 * unchanged to the ApiCall constructor.
 */
package com.torrodex.coach.sportstrackingdata.maps2;

import com.google.android.gms.common.Feature;

public final class StyleSpanHolder extends ApiCall {

    public final ApiCall.ApiCallBuilder callback;

    public StyleSpanHolder(
            ApiCall.ApiCallBuilder callback,
            Feature[] featureDescriptors,
            boolean additive,
            int selection) {
        super(featureDescriptors, additive, selection);
        this.callback = callback;
    }

}
