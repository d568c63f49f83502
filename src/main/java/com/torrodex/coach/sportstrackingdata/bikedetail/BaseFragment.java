/*
 * Adds Hilt injection to an androidx Fragment. The first attach wraps the host context, the
 * component manager is created lazily under a lock, and the resulting component is cast to
 * FragmentInjector and injected once. getContext and the layout inflater expose the wrapped
 * context rather than the raw host. ViewModels are obtained through Hilt's fragment factory, which
 * wraps the default one.
 */
package com.torrodex.coach.sportstrackingdata.bikedetail;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import android.content.ContextWrapper;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class BaseFragment extends androidx.fragment.app.Fragment implements GeneratedComponentManager {
    /**
     * Lazily created wrapper around the host context; once built it is never replaced, so later
     * attaches reuse it.
     */
    public ContextWrapper componentContext;
    public final Object componentLock;
    /**
     * Written once under componentLock; volatile lets the unlocked first check see a fully built
     * manager.
     */
    public volatile FragmentComponentManager componentManager;
    public boolean disableGetContext;
    /**
     * Guards against a second inject(); it is never reset, so reattaching the same instance does
     * not inject again.
     */
    public boolean injected;

    public BaseFragment() {
        this.componentLock = new Object();
        this.injected = false;
    }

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

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Context getContext() {
        // A null host context means the fragment is detached; the wrapper is still returned then
        // only if the library flag turned the fix off.
        if (super.getContext() == null && !this.disableGetContext) {
            return null;
        }
        initializeComponentContext();
        return this.componentContext;
    }

    public final void initializeComponentContext() {
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // Read from the raw host context at the moment the wrapper is built, then fixed for
            // the life of the instance.
            disableGetContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextHost = this.componentContext;
        // A null wrapper means this is the first attach; otherwise the wrapper's activity must be
        // the one now attaching.
        Preconditions.checkState(contextHost == null || FragmentComponentManager.findActivity(contextHost) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        if (!this.injected) {
            this.injected = true;
            // The component has to implement FragmentInjector, or the cast throws
            // ClassCastException.
            Object component = generatedComponent();
            ((FragmentInjector) component).inject();
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        if (!this.injected) {
            this.injected = true;
            Object component = generatedComponent();
            ((FragmentInjector) component).inject();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Wrapping the inflater's context lets views created from this fragment's layouts reach
        // the injecting component.
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }
}
