/*
 * Provides the same Hilt plumbing for a Bluetooth data-binding fragment, but the component is cast
 * to PairingInstructionInjector and the instance to PairingInstructionBleFragment, so only that
 * subclass can attach without a ClassCastException. Injection runs once, from whichever onAttach
 * overload fires first; getContext, the layout inflater and the ViewModel factory all go through
 * the fragment component manager built lazily by generatedComponent.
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
import com.torrodex.ebike.ui.pairing.view.instructions.PairingInstructionBleFragment;

public abstract class HiltPairingFragment<B extends ViewDataBinding> extends BluetoothFragment<B> implements GeneratedComponentManager {

    // Wrapped context returned by getContext() once the fragment is attached.
    public ContextWrapper componentContext;

    public volatile FragmentComponentManager componentManager;

    public final Object lock = new Object();

    /**
     * Guards against double injection when both attach callbacks run on one instance; it is never
     * reset, so reattaching does not inject again.
     */
    public boolean injected = false;

    /**
     * Decides whether getContext returns the stored wrapper while super.getContext() is null; it
     * is set only when the wrapper is first built.
     */
    public boolean contextAvailable;

    /**
     * Lazily creates the component manager and returns its component.
     */
    @Override
    public final Object generatedComponent() {
        // Double-checked locking on a volatile field: at most one manager is created, and readers
        // after the first see it without taking the lock.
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
        // Before the first attach both values are false or null, so null is returned rather than
        // building a wrapper around a missing context.
        if (super.getContext() == null && !contextAvailable) {
            return null;
        }
        initContext();
        return componentContext;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The superclass factory is passed in for Hilt's factory to wrap.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initContext();
        // Inject only on the first attach.
        if (!injected) {
            injected = true;
            // generatedComponent must return an object implementing PairingInstructionInjector, or
            // this cast fails at first attach.
            PairingInstructionInjector injector = ((PairingInstructionInjector) generatedComponent());
            injector.injectPairingInstruction((PairingInstructionBleFragment) this);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    public final void initContext() {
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
            PairingInstructionInjector injector = ((PairingInstructionInjector) generatedComponent());
            injector.injectPairingInstruction((PairingInstructionBleFragment) this);
        }
    }
}
