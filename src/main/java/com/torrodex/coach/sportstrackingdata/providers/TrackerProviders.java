/*
 * Lists the tracker data provider for ProviderModule consumers and adds a helper that folds a
 * DateTime hash into a running hash value.
 */
package com.torrodex.coach.sportstrackingdata.providers;

import androidx.annotation.NonNull;

import com.torrodex.coach.sportstrackingdata.providerapi.DataProvider;
import com.torrodex.coach.sportstrackingdata.providerapi.ProviderModule;
import com.torrodex.coach.sportstrackingdata.tracker.TrackerProvider;

import org.joda.time.DateTime;

public final class TrackerProviders implements ProviderModule {

    @NonNull
    @Override
    public DataProvider[] getProviders() {
        return new DataProvider[]{
                new TrackerProvider()
        };
    }

    /**
     * Adds the value's hash to prevResult, then multiplies; hash 5, prevResult 2 and multiplier 31
     * give (5+2)*31 = 217, and a null value throws.
     */
    public static int combineHash(DateTime value, int prevResult, int multiplier) {
        return (value.hashCode() + prevResult) * multiplier;
    }
}
