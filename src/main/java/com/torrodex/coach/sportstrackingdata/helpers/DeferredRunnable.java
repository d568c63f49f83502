/*
 * Runs one of two actions on target, chosen by kind: kind 0 runs the holder's runnable b once and
 * clears it, and any other kind passes the toggle to k8.d.
 */
package com.torrodex.coach.sportstrackingdata.helpers;

import io.didomi.sdk.k8;
import io.didomi.sdk.view.mobile.DidomiToggle;

public final class DeferredRunnable implements Runnable {
    public final int kind;
    public final Object target;

    public DeferredRunnable(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0: {
                androidx.activity.c.j holder = (androidx.activity.c.j) target;
                Runnable r = holder.b;
                if (r != null) {
                    r.run();
                    // b is cleared only after r returns, so a later run does nothing; if r throws,
                    // b stays set.
                    holder.b = null;
                }
                break;
            }
            default: {
                DidomiToggle toggle = (DidomiToggle) target;
                k8.d(toggle);
                break;
            }
        }
    }
}
