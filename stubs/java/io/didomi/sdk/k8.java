// Stand-in for the Didomi consent SDK (io.didomi.sdk:android, not served by the Maven registry here). Acts on
// a vendor switch (named k8, as the first commit names it).
package io.didomi.sdk;

import io.didomi.sdk.view.mobile.DidomiToggle;

public final class k8 {
    private k8() {
    }

    /** Flips the switch. */
    public static void d(DidomiToggle toggle) {
        toggle.setChecked(!toggle.isChecked());
    }
}
