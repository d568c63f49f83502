package com.torrodex.coach.sportstrackingdata.scannerinfo;

import com.google.android.gms.common.Feature;
import com.google.mlkit.common.sdkinternal.OptionalModuleUtils;

/**
 * The optional Play services module the code scanner runs in: ML Kit's barcode UI module.
 */
public final class ModuleInfo {
    /** The feature the scanner client needs. */
    public static final Feature SCANNER_FEATURE = OptionalModuleUtils.FEATURE_MLKIT_BARCODE_UI;

    /** The feature the scanner module provides. */
    public static final Feature MODULE_FEATURE = OptionalModuleUtils.FEATURE_MLKIT_BARCODE_UI;

    /**
     * This class is not instantiable. Both features are the same barcode UI feature, so the
     * client's need and the module's offer always match.
     */
    private ModuleInfo() {
    }
}
