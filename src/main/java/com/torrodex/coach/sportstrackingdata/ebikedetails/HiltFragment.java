/*
 * Base fragment that injects itself when first attached, through a component manager created
 * lazily under a lock. It replaces the fragment's context and layout inflater with a wrapper tied
 * to the component. Both onAttach overloads call ensureContextHost and then inject. The injected
 * flag keeps injection to one run. getContext and onGetLayoutInflater depend on the wrapper that
 * ensureContextHost creates.
 */
package com.torrodex.coach.sportstrackingdata.ebikedetails;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.internal.Preconditions;
import com.torrodex.coach.sportstrackingdata.bluetooth4.BluetoothFragment;
import dagger.hilt.internal.GeneratedComponentManager;
import androidx.databinding.ViewDataBinding;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import android.content.ContextWrapper;

public abstract class HiltFragment<V extends ViewDataBinding> extends BluetoothFragment<V> implements GeneratedComponentManager {
    /**
     * Volatile and guarded by the lock below, so generatedComponent builds a single manager.
     */
    public volatile FragmentComponentManager generatedComponentManager;
    public final Object generatedComponentManagerLock = new Object();

    /**
     * Built once by ensureContextHost. contextHostCompat records the flag read from the context at
     * that same moment.
     */
    public ContextWrapper contextHost;
    public boolean contextHostCompat;

    public boolean injected = false;

    @Override
    public final Context getContext() {
        // With no underlying context, null is returned unless contextHostCompat is true. In that
        // case the wrapper created earlier is returned.
        if (super.getContext() == null && !contextHostCompat)
            return null;

        ensureContextHost();
        return contextHost;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureContextHost();
        // Both onAttach overloads can run for one attach, and this flag makes sure inject is
        // called only on the first.
        if (!injected) {
            injected = true;
            ((FragmentInjector) generatedComponent()).inject((VentureDetailsFragment) this);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // Inflated views get the wrapper context, so they resolve dependencies through this
        // fragment's component.
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // A wrapper that already exists must belong to the same activity. Attaching to a different
        // activity fails with the given message.
        Preconditions.checkArgument(contextHost == null ||
                        FragmentComponentManager.findActivity(contextHost) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments"
                        + " should not be retained.");
        ensureContextHost();
        if (!injected) {
            injected = true;
            ((FragmentInjector) generatedComponent()).inject((VentureDetailsFragment) this);
        }
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked creation: the unlocked test avoids locking once the manager exists, and
        // the locked test stops two threads from both creating one.
        if (generatedComponentManager == null) {
            synchronized (generatedComponentManagerLock) {
                if (generatedComponentManager == null)
                    generatedComponentManager = new FragmentComponentManager(this);
            }
        }

        return generatedComponentManager.generatedComponent();
    }

    public final void ensureContextHost() {
        // Runs only the first time, so later calls keep the first wrapper and flag, even after the
        // underlying context changes.
        if (contextHost == null) {
            contextHost = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextHostCompat = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

}
