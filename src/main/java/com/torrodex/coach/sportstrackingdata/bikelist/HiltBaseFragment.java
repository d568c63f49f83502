/*
 * Gives a Bluetooth fragment a lazily built Hilt component and injects that fragment at most once
 * after it attaches. Both onAttach overloads call ensureContext, which wraps the host context in a
 * component-aware ContextWrapper. They then use the injected flag, so the cast to FragmentInjector
 * and the inject call happen only once per instance. getContext and onGetLayoutInflater hand out
 * that wrapped context, and the ViewModel factory is delegated to Hilt's default fragment factory.
 * Any subclass must be a PairingBikeListFragment, because the inject call casts this to that type.
 */
package com.torrodex.coach.sportstrackingdata.bikelist;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.torrodex.coach.sportstrackingdata.bluetooth4.BluetoothFragment;
import androidx.databinding.ViewDataBinding;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import android.content.ContextWrapper;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class HiltBaseFragment<B extends ViewDataBinding> extends BluetoothFragment<B> implements GeneratedComponentManager {
    public ContextWrapper componentContext;
    public boolean hasContext;
    public final Object componentLock = new Object();
    public volatile FragmentComponentManager componentManager;
    public boolean injected = false;

    @Override
    public final Object generatedComponent() {
        // Double-checked locking on the volatile field builds the manager once even under
        // concurrent calls; after that, the outer check skips the lock.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public final Context getContext() {
        // hasContext is set from FragmentGetContextFix, so the cached wrapper keeps being returned
        // after the host context goes away only when that fix is disabled.
        if (super.getContext() == null && !hasContext) {
            return null;
        }
        ensureContext();
        return componentContext;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(
                this,
                super.getDefaultViewModelProviderFactory()
        );
    }

    @Override
    public final void onAttach(final Context context) {
        super.onAttach(context);
        ensureContext();
        // The flag limits injection to one call, even if both overloads run or the fragment
        // attaches again.
        if (!injected) {
            injected = true;
            ((FragmentInjector) generatedComponent())
                    .inject((PairingBikeListFragment) this);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(final Bundle savedInstanceState) {
        final LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Inflating through this clone gives views the fragment's wrapped context, so they resolve
        // dependencies from this fragment's component.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    public final void ensureContext() {
        // The wrapper is built once, from the first non-null host context seen, and is reused
        // afterwards.
        if (componentContext == null) {
            final Context context = super.getContext();
            componentContext = FragmentComponentManager.createContextWrapper(context, this);
            hasContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void onAttach(final Activity activity) {
        super.onAttach(activity);
        final ContextWrapper cc = componentContext;
        // The first attach passes because no wrapper exists yet; a later attach fails if it comes
        // from a different activity than the cached wrapper was built for.
        Preconditions.checkState(cc == null || FragmentComponentManager.findActivity(cc) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments"
                        + " should not be retained.");

        ensureContext();
        if (!injected) {
            injected = true;
            ((FragmentInjector) generatedComponent())
                    .inject((PairingBikeListFragment) this);
        }
    }
}
