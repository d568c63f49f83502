/*
 * Joins scope strings into one space-separated string, and supplies an int read from the shared
 * FlagValues supplier.
 */
package com.torrodex.coach.sportstrackingdata.scopes;

import android.text.TextUtils;

import com.torrodex.coach.sportstrackingdata.flags.FlagValues;
import com.torrodex.coach.sportstrackingdata.flags.FlagValuesHolder;
import com.torrodex.coach.sportstrackingdata.suppliers.SupplierRegistry;
import com.torrodex.coach.sportstrackingdata.suppliers.ValueSupplier;
import com.torrodex.coach.sportstrackingdata.validation.Validation;

import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public final class ScopeJoiner implements ValueSupplier {
    public static final ScopeJoiner INSTANCE = new ScopeJoiner();

    public static String joinScopes(List<String> list) {
        if (list == null) {
            return null;
        }
        // LinkedHashSet drops duplicates while keeping first-seen order, so ["a", "b", "a"]
        // becomes "a b".
        Set scopes = new LinkedHashSet<>();
        for (String scope : list) {
            Validation.require("individual scopes cannot be null or empty", !TextUtils.isEmpty(scope));
            scopes.add(scope);
        }
        // An empty input list also yields null rather than an empty string.
        if (scopes.isEmpty()) {
            return null;
        }
        return TextUtils.join(" ", scopes);
    }

    @Override // com.torrodex.coach.sportstrackingdata.suppliers.ValueSupplier
    public Object get() {
        List entries = SupplierRegistry.ENTRIES;
        // Narrows the long flag to int, keeping only its low 32 bits; for example, 4294967297L
        // becomes 1.
        return (int) ((FlagValues) FlagValuesHolder.SUPPLIER.get()).longFlagValue();
    }
}
