package com.torrodex.coach.sportstrackingdata.suppliers;

import com.torrodex.coach.sportstrackingdata.flags.FlagValuesHolder;

import java.util.Collections;
import java.util.List;

/**
 * The flag suppliers the app reads; reading ENTRIES loads them before a flag value is read.
 */
public final class SupplierRegistry {
    /**
     * singletonList is fixed: add or remove throws UnsupportedOperationException, so new suppliers
     * go into this initializer.
     */
    public static final List<ValueSupplier<?>> ENTRIES =
            Collections.<ValueSupplier<?>>singletonList(FlagValuesHolder.SUPPLIER);

    private SupplierRegistry() {
    }
}
