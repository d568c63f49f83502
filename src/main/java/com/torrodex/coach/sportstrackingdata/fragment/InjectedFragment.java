/*
 * Base fragment that attaches Hilt's fragment component and injects the fragment once. Either
 * onAttach overload wraps the host context through ensureComponent. Guarded by the injected flag,
 * it then passes this instance, as an IntroFragment, to the FragmentComponent that
 * generatedComponent builds lazily under double-checked locking. getContext and
 * onGetLayoutInflater hand out the wrapped context, so callers and inflated views see the wrapper
 * instead of the raw host context.
 */
package com.torrodex.coach.sportstrackingdata.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import androidx.databinding.ViewDataBinding;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.internal.GeneratedComponentManager;
import android.content.ContextWrapper;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.Preconditions;
import com.torrodex.coach.sportstrackingdata.bluetooth4.BluetoothFragment;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class InjectedFragment<B extends ViewDataBinding> extends BluetoothFragment<B> implements GeneratedComponentManager {
    /**
     * Created once by ensureComponent and reused for the fragment's lifetime; getContext returns
     * it.
     */
    public ContextWrapper componentContext;
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean hasContext;
    /**
     * Shared by both onAttach overloads and inject(), so whichever runs first injects and the
     * others skip.
     */
    public boolean injected = false;

    @Override // dagger.hilt.internal.GeneratedComponentManager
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
        // With no super context this returns null unless hasContext is true. In that case the
        // wrapper made earlier is returned, for example after detach. hasContext is only ever set
        // alongside componentContext.
        if (super.getContext() == null && !this.hasContext) {
            return null;
        }
        ensureComponent();
        return this.componentContext;
    }

    @Override // androidx.fragment.app.Fragment
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureComponent();
        // Only an IntroFragment instance can pass the cast in the injection call; injected is set
        // first, so a later attach does not inject again.
        if (!this.injected) {
            this.injected = true;
            ((FragmentComponent) generatedComponent()).injectFragment((IntroFragment) this);
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Inflated views get a context wrapped by Hilt for this fragment, rather than the
        // inflater's original context.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    /**
     * Injects the fragment through its component, once per instance; later calls do nothing.
     */
    public void inject() {
        if (!this.injected) {
            this.injected = true;
            ((FragmentComponent) generatedComponent()).injectFragment((IntroFragment) this);
        }
    }

    public final void ensureComponent() {
        if (this.componentContext == null) {
            // hasContext is decided here from Hilt's FragmentGetContextFix flag for the host
            // context, and only on the first call.
            this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.hasContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Activity activity) {
        boolean sameContext = true;
        super.onAttach(activity);
        ContextWrapper contextHost = this.componentContext;
        // A fragment reattached to a different activity would find its existing wrapper bound to
        // the old one. This check makes that case throw IllegalStateException from checkState.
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
