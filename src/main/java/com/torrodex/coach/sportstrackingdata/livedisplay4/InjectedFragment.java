/*
 * Base fragment for LiveDisplayConnectingFragment that wires in Hilt. It lazily creates a
 * FragmentComponentManager, wraps the host context and the layout inflater with Hilt's context
 * wrapper, and injects through FragmentInjector the first time either onAttach overload runs.
 * getContext hands out that wrapper rather than the raw host context, and view models come from
 * Hilt's fragment factory. The onAttach cast means that only a LiveDisplayConnectingFragment can
 * attach without a ClassCastException.
 */
package com.torrodex.coach.sportstrackingdata.livedisplay4;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.internal.Preconditions;
import com.torrodex.coach.sportstrackingdata.bluetooth4.BluetoothFragment;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import android.content.ContextWrapper;

public abstract class InjectedFragment<B extends androidx.databinding.ViewDataBinding> extends BluetoothFragment<B>
        implements GeneratedComponentManager {

    /**
     * Lazily created in {@link #generatedComponent()}.
     */
    public volatile FragmentComponentManager fragmentComponentManager;

    /**
     * Guards the lazy creation of {@code fragmentComponentManager}.
     */
    public final Object componentLock = new Object();

    /**
     * Result of the FragmentGetContextFix check, recorded when the wrapper is first built;
     * getContext reads it once the host context is gone.
     */
    public boolean hasParentContext;

    /**
     * Shared by both onAttach overloads, so whichever one runs first injects and the other skips.
     */
    public boolean injected = false;

    /**
     * Built once from the host context by initComponentContext; every later call reuses it.
     */
    public ContextWrapper componentContext;

    @Override
    public final Object generatedComponent() {
        if (fragmentComponentManager == null) {
            synchronized (componentLock) {
                if (fragmentComponentManager == null) {
                    fragmentComponentManager = new FragmentComponentManager(this);
                }
            }
        }
        return fragmentComponentManager.generatedComponent();
    }

    @Override
    public final Context getContext() {
        // Example: after detach, super.getContext() is null; with the flag false this returns
        // null, and with it true it returns the wrapper built earlier.
        if (super.getContext() == null && !hasParentContext) {
            return null;
        }
        initComponentContext();
        return componentContext;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initComponentContext();
        if (!injected) {
            injected = true;
            ((FragmentInjector) generatedComponent()).injectFragment((LiveDisplayConnectingFragment) this);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater parent = super.onGetLayoutInflater(bundle);
        // Views inflated by this fragment receive a context wrapped for this fragment rather than
        // the bare activity context.
        return parent.cloneInContext(FragmentComponentManager.createContextWrapper(parent, this));
    }

    public final void initComponentContext() {
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // Evaluated only together with the first wrapper creation, so the flag reflects the
            // context seen at that time.
            hasParentContext = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);

        // Fails when a wrapper already exists for a different activity, because that wrapper still
        // points at the old host.
        Preconditions.checkState(this.componentContext == null || FragmentComponentManager.findActivity(this.componentContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.initComponentContext();
        if (!injected) {
            injected = true;
            ((FragmentInjector) generatedComponent()).injectFragment((LiveDisplayConnectingFragment) this);
        }
    }
}
