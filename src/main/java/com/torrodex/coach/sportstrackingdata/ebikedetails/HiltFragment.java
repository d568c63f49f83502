package com.torrodex.coach.sportstrackingdata.ebikedetails;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.torrodex.coach.sportstrackingdata.checks.Preconditions;
import com.torrodex.coach.sportstrackingdata.bluetooth4.BluetoothFragment;
import com.torrodex.coach.sportstrackingdata.generated.ComponentHolder;
import com.torrodex.coach.sportstrackingdata.binding.BindingInflater;
import com.torrodex.coach.sportstrackingdata.compat.ContextChecker;
import com.torrodex.coach.sportstrackingdata.viewmodel.ViewModelFactories;
import com.torrodex.coach.sportstrackingdata.components.ComponentManager;
import com.torrodex.coach.sportstrackingdata.components.ContextHost;

/**
 * Fragment base that wraps its context in a ContextHost and injects itself once on first attach.
 */
public abstract class HiltFragment<V extends BindingInflater> extends BluetoothFragment<V> implements ComponentHolder {
    public volatile ComponentManager generatedComponentManager;
    public final Object generatedComponentManagerLock = new Object();

    public ContextHost contextHost;
    public boolean contextHostCompat;

    public boolean injected = false;

    @Override
    public final Context getContext() {
        // Returns null only when there is no base context and no compatible host was recorded.
        if (super.getContext() == null && !contextHostCompat)
            return null;

        ensureContextHost();
        return contextHost;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return ViewModelFactories.createForFragment(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureContextHost();
        // Both onAttach overloads share this flag, so injection happens once per fragment even if
        // both run.
        if (!injected) {
            injected = true;
            ((FragmentInjector) generatedComponent()).inject((VentureDetailsFragment) this);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // Inflated views get the ContextHost as their context rather than the raw activity.
        return onGetLayoutInflater.cloneInContext(new ContextHost(onGetLayoutInflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // Re-attaching is allowed only to the same activity that the existing ContextHost wraps.
        Preconditions.checkArgument(contextHost == null ||
                        ComponentManager.unwrapActivity(contextHost) == activity,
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
        // Double-checked locking on a volatile field; the manager is created once and then reused.
        if (generatedComponentManager == null) {
            synchronized (generatedComponentManagerLock) {
                if (generatedComponentManager == null)
                    generatedComponentManager = new ComponentManager(this);
            }
        }

        return generatedComponentManager.generatedComponent();
    }

    /**
     * Creates the host once, and records compatibility of the base context at that moment only.
     */
    public final void ensureContextHost() {
        if (contextHost == null) {
            // super.getContext() is needed here, since this class's getContext() returns the host
            // itself.
            contextHost = new ContextHost(super.getContext(), this);
            contextHostCompat = ContextChecker.isCompatible(super.getContext());
        }
    }

}
