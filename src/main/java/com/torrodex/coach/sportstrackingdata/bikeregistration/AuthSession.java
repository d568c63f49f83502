/*
 * Gives a bottom-sheet fragment its own dependency component and injects it on first attach.
 * Whichever onAttach overload runs first builds a context wrapper once and keeps it in
 * componentContext. Then, guarded by injected, it casts the lazily created component to
 * DialogInjector and injects the fragment as a RegisterBikeHelperFragment. getContext and the
 * layout inflater both hand out wrapped contexts, and view models get their factory through
 * DefaultViewModelFactories.
 */
package com.torrodex.coach.sportstrackingdata.bikeregistration;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.torrodex.coach.sportstrackingdata.base.ExpandedBottomSheetFragment;
import androidx.databinding.ViewDataBinding;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import android.content.ContextWrapper;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class AuthSession<B extends ViewDataBinding> extends ExpandedBottomSheetFragment<B> implements GeneratedComponentManager {
    /**
     * Volatile so that the unlocked null check in generatedComponent sees a manager fully built by
     * another thread.
     */
    public volatile FragmentComponentManager componentManager;

    public ContextWrapper componentContext;
    public boolean disableGetContext;

    @Override
    public final Object generatedComponent() {
        // Double-checked locking on componentLock, so at most one manager is created even when
        // threads race.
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
    public final Context getContext() {
        // Returns null while detached, unless the flag read at first attach turned that check off;
        // otherwise returns the wrapped component context.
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
    public boolean injected = false;

    /**
     * Either onAttach overload may run first; setting injected before injecting makes injection
     * happen only once.
     */
    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        if (!this.injected) {
            this.injected = true;
            DialogInjector injector = (DialogInjector) this.generatedComponent();
            injector.injectDialog((RegisterBikeHelperFragment) this);
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper current = this.componentContext;
        // A later attach must come from the same activity as the wrapper, since componentContext
        // is built only once and never cleared here.
        Preconditions.checkState(current == null || FragmentComponentManager.findActivity(current) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        if (!this.injected) {
            this.injected = true;
            // The component must implement DialogInjector, or this cast throws.
            DialogInjector injector = (DialogInjector) this.generatedComponent();
            injector.injectDialog((RegisterBikeHelperFragment) this);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        // Inflate views with a context wrapped around this fragment.
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        ContextWrapper wrappedContext = FragmentComponentManager.createContextWrapper(inflater, this);
        // cloneInContext keeps the inflater's factories, while inflated views receive the wrapper
        // as their context.
        return inflater.cloneInContext(wrappedContext);
    }

    public final void initializeComponentContext() {
        // Built once, so later calls keep the first wrapper and the flag read with it; both depend
        // on the context of the first attach.
        if (this.componentContext == null) {
            this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.disableGetContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }

    }
}
