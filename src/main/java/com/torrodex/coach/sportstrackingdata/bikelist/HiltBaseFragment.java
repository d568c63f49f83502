package com.torrodex.coach.sportstrackingdata.bikelist;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.torrodex.coach.sportstrackingdata.bluetooth4.BluetoothFragment;
import com.torrodex.coach.sportstrackingdata.binding.BindingInflater;
import com.torrodex.coach.sportstrackingdata.checks.StateChecks;
import com.torrodex.coach.sportstrackingdata.components.ComponentHolder;
import com.torrodex.coach.sportstrackingdata.contexts.ContextChecker;
import com.torrodex.coach.sportstrackingdata.managers.ComponentManager;
import com.torrodex.coach.sportstrackingdata.managers.ContextHost;
import com.torrodex.coach.sportstrackingdata.viewmodel.ViewModelFactories;

public abstract class HiltBaseFragment<B extends BindingInflater> extends BluetoothFragment<B> implements ComponentHolder {
    public ContextHost componentContext;
    public boolean hasContext;
    public final Object componentLock = new Object();
    public volatile ComponentManager componentManager;
    public boolean injected = false;

    @Override
    public final Object generatedComponent() {
        // Double-checked creation; the volatile field makes the unlocked read see a fully built
        // manager.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new ComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public final Context getContext() {
        // Returns null when there is no base context and hasContext is false; otherwise returns
        // the ContextHost, creating it on first use.
        if (super.getContext() == null && !hasContext) {
            return null;
        }
        ensureContext();
        return componentContext;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return ViewModelFactories.getFactory(
                this,
                super.getDefaultViewModelProviderFactory()
        );
    }

    @Override
    public final void onAttach(final Context context) {
        super.onAttach(context);
        ensureContext();
        // The flag makes injection happen once even if both onAttach overloads run.
        if (!injected) {
            injected = true;
            ((FragmentInjector) generatedComponent())
                    .inject((PairingBikeListFragment) this);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(final Bundle savedInstanceState) {
        final LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated through this inflater see the fragment's ContextHost rather than the
        // plain context.
        return inflater.cloneInContext(new ContextHost(inflater, this));
    }

    public final void ensureContext() {
        // Built only once, so a later attach keeps the first ContextHost.
        if (componentContext == null) {
            final Context context = super.getContext();
            componentContext = new ContextHost(context, this);
            hasContext = ContextChecker.keepsContext(super.getContext());
        }
    }

    @Override
    public final void onAttach(final Activity activity) {
        super.onAttach(activity);
        final ContextHost cc = componentContext;
        // A repeat attach must be to the same activity that the existing context belongs to.
        StateChecks.checkState(cc == null || ComponentManager.findActivity(cc) == activity,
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
