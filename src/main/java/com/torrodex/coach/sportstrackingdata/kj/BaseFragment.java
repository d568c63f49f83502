package com.torrodex.coach.sportstrackingdata.kj;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import androidx.databinding.ViewDataBinding;
import com.torrodex.coach.sportstrackingdata.bluetooth4.BluetoothFragment;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import android.content.ContextWrapper;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

/**
 * Lazily builds one component and wraps the host context, so the fragment gets its view models
 * from the component's factory. The contact support fragment declares no injected members, so
 * attaching builds the context wrapper and injects nothing.
 */
public abstract class BaseFragment<B extends ViewDataBinding> extends BluetoothFragment<B> implements GeneratedComponentManager {
    public volatile FragmentComponentManager componentManager;

    public ContextWrapper componentContext;
    public boolean disableGetContext;

    /**
     * Double-checked locking: the volatile field publishes the manager built under componentLock,
     * so at most one manager is created.
     */
    @Override
    public final Object generatedComponent() {
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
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
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final Object componentLock = new Object();

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper current = this.componentContext;
        // A repeat attach must resolve to the same activity as the existing wrapper; a different
        // activity fails the check.
        Preconditions.checkState(current == null || FragmentComponentManager.findActivity(current) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        // Inflate views with a context wrapped around this fragment.
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        ContextWrapper wrappedContext = FragmentComponentManager.createContextWrapper(inflater, this);
        return inflater.cloneInContext(wrappedContext);
    }

    /**
     * Only the first call, while the wrapper is null, sets both fields; disableGetContext is never
     * recomputed afterwards.
     */
    public final void initializeComponentContext() {
        if (this.componentContext == null) {
            this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.disableGetContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }

    }
}
