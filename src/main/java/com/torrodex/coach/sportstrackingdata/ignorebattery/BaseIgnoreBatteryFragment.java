/*
 * Sets up Hilt injection for a fragment that inflates a fixed layout. Both onAttach overloads
 * build a context wrapper tied to a lazily created FragmentComponentManager and inject once,
 * guarded by the injected flag. getContext and onGetLayoutInflater hand out that wrapper instead
 * of the host context. The Activity overload also refuses a reattach to a different activity.
 */
package com.torrodex.coach.sportstrackingdata.ignorebattery;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.internal.Preconditions;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import android.content.ContextWrapper;
import com.torrodex.ebike.R;
import com.torrodex.ebike.ui.ignorebatteryoptimizations.IgnoreBatteryOptimizationsFragment;

public abstract class BaseIgnoreBatteryFragment extends Fragment implements GeneratedComponentManager {
    /**
     * Built on first attach and then kept; getContext returns it.
     */
    public ContextWrapper contextWrapper;
    public volatile FragmentComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    public boolean disableGetContextFix;
    public boolean injected = false;

    public BaseIgnoreBatteryFragment() {
        super(R.layout.ignore_battery_optimizations_fragment);
    }

    @Override
    public final Object generatedComponent() {
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override
    public final Context getContext() {
        // Before attach the host context is null, so null comes back unless the fix is disabled.
        // The flag is only set once a wrapper exists, so in that case the earlier wrapper is
        // returned.
        if (super.getContext() == null && !this.disableGetContextFix) {
            return null;
        }
        initializeComponentContext();
        return this.contextWrapper;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final void initializeComponentContext() {
        // Runs its body once: later calls keep the first wrapper and flag even if the host context
        // changes.
        if (this.contextWrapper == null) {
            this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        // Both overloads can run during one attach, so the flag keeps injection to a single call.
        if (!this.injected) {
            this.injected = true;
            FragmentInjector injector = (FragmentInjector) generatedComponent();
            // Ensures the fragment is the expected concrete type before injecting
            IgnoreBatteryOptimizationsFragment injectedFragment = (IgnoreBatteryOptimizationsFragment) this;
            injector.injectFragment();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // Views inflated through the returned inflater get a context that wraps this fragment
        // instead of the bare host context.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        boolean sameActivity = true;
        super.onAttach(activity);
        ContextWrapper currentWrapper = this.contextWrapper;
        // If a wrapper from an earlier attach belongs to a different activity, this is a reattach
        // to a new host. On the first attach there is no wrapper yet, so the check passes.
        if (currentWrapper != null && FragmentComponentManager.findActivity(currentWrapper) != activity) {
            sameActivity = false;
        }
        // Fails with this message rather than reuse a wrapper and component bound to the old
        // activity.
        Preconditions.checkState(sameActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        if (!this.injected) {
            this.injected = true;
            FragmentInjector injector = (FragmentInjector) generatedComponent();
            // Ensures the fragment is the expected concrete type before injecting
            IgnoreBatteryOptimizationsFragment injectedFragment = (IgnoreBatteryOptimizationsFragment) this;
            injector.injectFragment();
        }
    }
}
