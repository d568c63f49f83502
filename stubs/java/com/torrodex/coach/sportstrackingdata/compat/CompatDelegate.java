// Stand-in for an unserved delegate-wrapping library (its delegate type, here under the app's name). It
// keeps AppCompatDelegate's contract and forwards every call to the wrapped delegate; it changes nothing.
package com.torrodex.coach.sportstrackingdata.compat;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.app.ForwardingAppCompatDelegate;

public abstract class CompatDelegate extends ForwardingAppCompatDelegate {

    protected CompatDelegate(@NonNull AppCompatDelegate base) {
        super(base);
    }

    /**
     * Process-wide set-up the wrapping needs, called from each activity's onCreate. With the default
     * configuration (the only one the app uses) every call is forwarded as it is, so there is nothing to set.
     */
    public static void applyDefaults() {
    }
}
