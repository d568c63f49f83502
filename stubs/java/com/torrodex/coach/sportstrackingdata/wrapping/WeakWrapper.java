// Stand-in for an unserved delegate-wrapping library (its wrapper cache, here under the app's name).
// One wrapped delegate per activity: keys are held weakly so a destroyed activity drops out, and values are
// weak references so a wrapper nobody uses any more can be collected and rebuilt on the next call.
package com.torrodex.coach.sportstrackingdata.wrapping;

import android.app.Activity;
import com.torrodex.coach.sportstrackingdata.compat.CompatDelegate;
import java.lang.ref.WeakReference;
import java.util.Map;
import java.util.WeakHashMap;

public final class WeakWrapper {
    public static final Map<Activity, WeakReference<CompatDelegate>> cache =
            java.util.Collections.synchronizedMap(new WeakHashMap<>());

    private WeakWrapper() {
    }
}
