package com.torrodex.coach.sportstrackingdata.tracker;

import com.torrodex.coach.sportstrackingdata.providerapi.DataProvider;

/**
 * The tracker module's data provider (see providers.TrackerProviders).
 */
public final class TrackerProvider implements DataProvider {
}
