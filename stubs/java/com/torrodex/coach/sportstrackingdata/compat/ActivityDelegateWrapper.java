// Stand-in for an unserved delegate-wrapping library (its per-activity wrapper, here under the app's name).
// Wraps the delegate AppCompatActivity created for one activity and forwards every call to it unchanged.
package com.torrodex.coach.sportstrackingdata.compat;

import android.app.Activity;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatDelegate;
import com.torrodex.coach.sportstrackingdata.wrapping.WrapperConfig;
import java.lang.ref.WeakReference;

public class ActivityDelegateWrapper extends CompatDelegate {
    private final WeakReference<Activity> activity;
    private final WrapperConfig config;

    public ActivityDelegateWrapper(@NonNull AppCompatDelegate delegate, @NonNull Activity activity,
            @NonNull WrapperConfig config) {
        super(delegate);
        this.activity = new WeakReference<>(activity);
        this.config = config;
    }

    /** The activity this wrapper belongs to, or null once it has been collected. */
    @Nullable
    public Activity getActivity() {
        return activity.get();
    }

    @NonNull
    public WrapperConfig getConfig() {
        return config;
    }
}
