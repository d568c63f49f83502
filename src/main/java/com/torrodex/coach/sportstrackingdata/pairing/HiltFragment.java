/*
 * Adds Hilt injection to a Bluetooth data-binding fragment. On first attach, either onAttach
 * overload wraps the host context, lazily builds a FragmentComponentManager, casts its component
 * to FragmentInjector and injects this instance as a PairingInstructionFragment, so any subclass
 * that is not one fails with ClassCastException. getContext and onGetLayoutInflater hand out
 * contexts tied to this fragment, and the default ViewModel factory is routed through Hilt.
 */
package com.torrodex.coach.sportstrackingdata.pairing;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import androidx.databinding.ViewDataBinding;
import com.torrodex.coach.sportstrackingdata.bluetooth4.BluetoothFragment;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.flags.FragmentGetContextFix;
import android.content.ContextWrapper;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class HiltFragment<B extends ViewDataBinding> extends BluetoothFragment<B> implements GeneratedComponentManager {

    // Wrapped context returned by getContext() once the fragment is attached.
    public ContextWrapper componentContext;

    public volatile FragmentComponentManager componentManager;

    public final Object lock = new Object();

    /**
     * Set before the injector runs, so injection happens at most once per instance even if both
     * onAttach overloads fire.
     */
    public boolean injected = false;

    /**
     * Copied once from the get-context-fix flag; when true, getContext keeps returning the wrapped
     * context after the host context is gone.
     */
    public boolean contextAvailable;

    /**
     * Lazily creates the component manager and returns its component.
     */
    @Override
    public final Object generatedComponent() {
        // The unlocked check is valid because the field is volatile; the second check under lock
        // stops two threads each building a manager.
        if (componentManager == null) {
            synchronized (lock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public final Context getContext() {
        if (super.getContext() == null && !contextAvailable) {
            return null;
        }
        initContext();
        return componentContext;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initContext();
        // Inject only on the first attach.
        if (!injected) {
            // The flag is raised before injecting, so if injection throws it is not retried on a
            // later attach.
            injected = true;
            FragmentInjector injector = ((FragmentInjector) generatedComponent());
            injector.injectFragment((PairingInstructionFragment) this);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Cloning the inflater with a wrapper makes views inflated for this fragment resolve their
        // context through it.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    public final void initContext() {
        // Only the first call builds the wrapper; later attaches keep it, which is why
        // onAttach(Activity) checks that it belongs to the same activity.
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextAvailable = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // An existing wrapped context must belong to the same activity.
        Preconditions.checkState(
                componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity,
                "onAttach called multiple times with different Context! "
                        + "Hilt Fragments should not be retained."
        );
        initContext();
        if (!injected) {
            injected = true;
            FragmentInjector injector = ((FragmentInjector) generatedComponent());
            injector.injectFragment((PairingInstructionFragment) this);
        }
    }
}
