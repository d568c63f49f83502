package com.torrodex.coach.sportstrackingdata.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.torrodex.coach.sportstrackingdata.binding.Binding;
import com.torrodex.coach.sportstrackingdata.fragmentcontext.ContextChecks;
import com.torrodex.coach.sportstrackingdata.inject.ComponentManager;
import com.torrodex.coach.sportstrackingdata.managers.ContextHost;
import com.torrodex.coach.sportstrackingdata.managers.FragmentComponentManager;
import com.torrodex.coach.sportstrackingdata.preconditions.Preconditions;
import com.torrodex.coach.sportstrackingdata.ui2.BindingFragment;
import com.torrodex.coach.sportstrackingdata.viewmodel.ViewModelFactories;

public abstract class InjectedFragment<B extends Binding> extends BindingFragment<B> implements ComponentManager {
    public ContextHost componentContext;
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean hasContext;
    public boolean injected = false;

    @Override // com.torrodex.coach.sportstrackingdata.inject.ComponentManager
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

    @Override // androidx.fragment.app.Fragment
    public final Context getContext() {
        // Returns null only while the fragment is detached and the wrapped context was not kept.
        if (super.getContext() == null && !this.hasContext) {
            return null;
        }
        // Callers always get the wrapping ContextHost rather than the raw attached context.
        ensureComponent();
        return this.componentContext;
    }

    @Override // androidx.fragment.app.Fragment
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return ViewModelFactories.forFragment(this, super.getDefaultViewModelProviderFactory());
    }

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureComponent();
        // Both onAttach overloads may run; the flag ensures injection happens only once.
        if (!this.injected) {
            this.injected = true;
            ((FragmentComponent) generatedComponent()).injectFragment((IntroFragment) this);
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // The inflater is rebound to a ContextHost so inflated views see the fragment-scoped
        // context.
        return inflater.cloneInContext(new ContextHost(inflater, this));
    }

    public final void ensureComponent() {
        // Built once on first attach and kept across later calls.
        if (this.componentContext == null) {
            this.componentContext = new ContextHost(super.getContext(), this);
            // Records whether the context may still be used after detach, which getContext checks.
            this.hasContext = ContextChecks.isContextKept(super.getContext());
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Activity activity) {
        boolean sameContext = true;
        super.onAttach(activity);
        ContextHost contextHost = this.componentContext;
        // Re-attaching to a different activity than the one wrapped in the existing ContextHost is
        // rejected.
        if (contextHost != null && FragmentComponentManager.findActivity(contextHost) != activity) {
            sameContext = false;
        }
        Preconditions.checkState(sameContext, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponent();
        if (!this.injected) {
            this.injected = true;
            ((FragmentComponent) generatedComponent()).injectFragment((IntroFragment) this);
        }
    }
}
