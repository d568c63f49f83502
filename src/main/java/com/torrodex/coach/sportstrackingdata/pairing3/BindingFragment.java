package com.torrodex.coach.sportstrackingdata.pairing3;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.torrodex.coach.sportstrackingdata.binding.BindingInflater;
import com.torrodex.coach.sportstrackingdata.bluetooth4.BluetoothFragment;
import com.torrodex.coach.sportstrackingdata.components.ComponentHolder;
import com.torrodex.coach.sportstrackingdata.contextfix.ContextChecker;
import com.torrodex.coach.sportstrackingdata.managers.ComponentManager;
import com.torrodex.coach.sportstrackingdata.managers.ContextHost;
import com.torrodex.coach.sportstrackingdata.util.Preconditions;
import com.torrodex.coach.sportstrackingdata.viewmodel.ViewModelFactories;

/**
 * Lazily builds one component and wraps the host context. It injects the fragment once per
 * instance.
 */
public abstract class BindingFragment<B extends BindingInflater> extends BluetoothFragment<B> implements ComponentHolder {
    public volatile ComponentManager componentManager;

    public ContextHost componentContext;
    public boolean disableGetContext;

    /**
     * Double-checked locking: the volatile field publishes the manager built under componentLock,
     * so at most one manager is created.
     */
    @Override
    public final Object component() {
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new ComponentManager(this);
                }
            }
        }

        return this.componentManager.component();
    }

    /**
     * Returns null only when there is no host context and disableGetContext is false. Otherwise it
     * returns the wrapper, creating it on first use.
     */
    @Override
    public final Context getContext() {
        if ((super.getContext() == null) && (!this.disableGetContext)) {
            return null;
        } else {
            this.initializeComponentContext();
            return this.componentContext;
        }
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return ViewModelFactories.forFragment(this, super.getDefaultViewModelProviderFactory());
    }

    public final Object componentLock = new Object();
    public boolean injected = false;

    /**
     * Either onAttach overload may run first; setting injected before injecting makes injection
     * happen only once. The cast throws ClassCastException unless this is a PairingFragment.
     */
    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        if (!this.injected) {
            this.injected = true;
            ((PreferenceInjector) this.component()).injectPreference((PairingFragment) this);
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextHost current = this.componentContext;
        // A repeat attach must resolve to the same activity as the existing wrapper; a different
        // activity fails the check.
        Preconditions.checkState((current == null) || (ComponentManager.findActivity(current) == activity), "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        if (!this.injected) {
            this.injected = true;
            ((PreferenceInjector) this.component()).injectPreference((PairingFragment) this);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        // Inflate views with a context wrapped around this fragment.
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        ContextHost wrappedContext = new ContextHost(inflater, this);
        return inflater.cloneInContext(wrappedContext);
    }

    /**
     * Only the first call, while the wrapper is null, sets both fields; disableGetContext is never
     * recomputed afterwards.
     */
    public final void initializeComponentContext() {
        if (this.componentContext == null) {
            this.componentContext = new ContextHost(super.getContext(), this);
            this.disableGetContext = ContextChecker.isDisabled(super.getContext());
        }

    }
}
