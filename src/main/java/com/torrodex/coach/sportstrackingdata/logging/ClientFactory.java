package com.torrodex.coach.sportstrackingdata.logging;

import com.google.mlkit.common.sdkinternal.LazyInstanceMap;

/**
 * Hands out one ScanLoggingClient per ScanOptions, made on first request.
 */
public final class ClientFactory extends LazyInstanceMap<ScanOptions, ScanLoggingClient> {

    public Object getClient(ScanOptions options) {
        // Equal options share one client, so ScanOptions' equality decides the sharing.
        return get(options);
    }

    @Override
    protected ScanLoggingClient create(ScanOptions options) {
        // Called only when no client exists yet for these options.
        return new ScanLoggingClient(options);
    }
}
