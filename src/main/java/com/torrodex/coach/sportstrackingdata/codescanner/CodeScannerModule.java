package com.torrodex.coach.sportstrackingdata.codescanner;

import com.torrodex.coach.sportstrackingdata.api.Feature;
import com.torrodex.coach.sportstrackingdata.features.FeatureDescriptor;
import com.torrodex.coach.sportstrackingdata.scannerinfo.ModuleInfo;

import java.util.concurrent.atomic.AtomicReference;

/**
 * Exposes exactly one component, the module feature descriptor.
 */
public final class CodeScannerModule implements Feature {
    public static final CodeScannerModule instance = new CodeScannerModule();

    @Override
    public final FeatureDescriptor[] getComponents() {
        FeatureDescriptor[] components = new FeatureDescriptor[1];
        // Reading this static field forces CodeScannerClient's static initialization to run before
        // the descriptor is returned.
        AtomicReference pendingResult = CodeScannerClient.pendingResult;
        components[0] = ModuleInfo.MODULE_FEATURE;
        return components;
    }
}
