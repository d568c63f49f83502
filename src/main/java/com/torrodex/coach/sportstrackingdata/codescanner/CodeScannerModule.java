/*
 * Offers ModuleInfo.MODULE_FEATURE to the optional-module API through one shared static instance,
 * and builds a new one-element feature array on every getOptionalFeatures call.
 */
package com.torrodex.coach.sportstrackingdata.codescanner;

import com.google.android.gms.common.api.OptionalModuleApi;
import com.google.android.gms.common.Feature;
import com.torrodex.coach.sportstrackingdata.scannerinfo.ModuleInfo;

import java.util.concurrent.atomic.AtomicReference;

public final class CodeScannerModule implements OptionalModuleApi {
    public static final CodeScannerModule instance = new CodeScannerModule();

    @Override
    public final Feature[] getOptionalFeatures() {
        Feature[] components = new Feature[1];
        AtomicReference pendingResult = CodeScannerClient.pendingResult;
        components[0] = ModuleInfo.MODULE_FEATURE;
        return components;
    }
}
