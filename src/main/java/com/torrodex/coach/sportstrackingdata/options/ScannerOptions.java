package com.torrodex.coach.sportstrackingdata.options;

/**
 * What a code scan looks for: the barcode formats (a bit mask of Barcode.FORMAT_* values) and the
 * scan mode.
 */
public final class ScannerOptions {
    /**
     * Several formats are combined by OR-ing their Barcode.FORMAT_* bits.
     */
    public final int formats;
    public final int mode;

    public ScannerOptions(int formats, int mode) {
        this.formats = formats;
        this.mode = mode;
    }
}
