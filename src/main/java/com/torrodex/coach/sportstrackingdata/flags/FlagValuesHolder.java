package com.torrodex.coach.sportstrackingdata.flags;

import com.torrodex.coach.sportstrackingdata.suppliers.ValueSupplier;

import java.util.concurrent.atomic.AtomicReference;

/**
 * Holds the current flag values; SUPPLIER hands out the snapshot last set (all flags 0 until one is).
 */
public final class FlagValuesHolder {
    public static final Supplier SUPPLIER = new Supplier();

    private FlagValuesHolder() {
    }

    public static final class Supplier implements ValueSupplier<FlagValues> {
        /**
         * Seeded with a snapshot, so get() never returns null before the first set.
         */
        private final AtomicReference<FlagValues> current = new AtomicReference<>(new FlagValues(0L));

        @Override
        public FlagValues get() {
            return current.get();
        }

        /** Replaces the snapshot that later reads see. */
        public void set(FlagValues values) {
            // Rejecting null keeps get() from ever returning null.
            if (values == null) {
                throw new NullPointerException("values");
            }
            current.set(values);
        }
    }
}
