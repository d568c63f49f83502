/*
 * Fragment base that replaces the context it exposes with a wrapper tied to a fragment-scoped
 * component, and injects itself on first attach. ensureComponentContext builds that wrapper once.
 * Both onAttach overloads call it before injecting through generatedComponent(). getContext and
 * onGetLayoutInflater then hand the wrapper to callers and to inflated views.
 */
package com.torrodex.coach.sportstrackingdata.bikeconnection;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import androidx.viewbinding.ViewBinding;
import com.torrodex.coach.sportstrackingdata.bluetooth4.BluetoothFragment;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import android.content.ContextWrapper;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

/**
 * A base fragment that wraps its context and injects itself through the generated component.
 *
 * @param <B> Binding's class
 */
public abstract class BaseBindingFragment<B extends androidx.databinding.ViewDataBinding> extends BluetoothFragment<B>
        implements GeneratedComponentManager {

    /**
     * Built once by ensureComponentContext from the first base context seen and reused on every
     * later attach, which is why onAttach(Activity) checks that the activity still matches.
     */
    public ContextWrapper componentContext;

    /**
     * Set from the context-fix flag; when true, getContext keeps returning the wrapper even after
     * the base context has become null.
     */
    public boolean hasBaseContext;

    /**
     * Volatile so that the unlocked null check in generatedComponent sees a fully built manager
     * published by another thread.
     */
    public volatile FragmentComponentManager componentManager;

    public final Object lock = new Object();

    public boolean injected = false;

    public BaseBindingFragment() {
    }

    @Override
    public final Context getContext() {
        // Returns null only when there is no base context and the fix flag did not ask to keep the
        // wrapper.
        if (super.getContext() == null && !hasBaseContext) {
            return null;
        }
        ensureComponentContext();
        return componentContext;
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // Clones the inflater with a wrapping context, so views inflated for this fragment see the
        // component context rather than the plain one.
        return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }

    public final void ensureComponentContext() {
        if (componentContext == null) {
            Context baseContext = super.getContext();
            componentContext = FragmentComponentManager.createContextWrapper(baseContext, this);
            hasBaseContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureComponentContext();
        // The flag is set before injecting, so a later attach through either overload skips
        // injection; the cast means only a DashboardEquipmentFragment can be injected, and any
        // other subclass throws ClassCastException here.
        if (!injected) {
            injected = true;
            ((FragmentInjector) generatedComponent()).inject((DashboardEquipmentFragment) this);
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextHost = componentContext;
        // Fails when the fragment is attached to a different activity from the one its stored
        // wrapper was built on; a null wrapper means this is the first attach, and the check
        // passes.
        Preconditions.checkState(
                contextHost == null || FragmentComponentManager.findActivity(contextHost) == activity,
                "onAttach called multiple times with different Context! "
                        + "Hilt Fragments should not be retained.");
        ensureComponentContext();
        if (!injected) {
            injected = true;
            ((FragmentInjector) generatedComponent()).inject((DashboardEquipmentFragment) this);
        }
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking on lock: only the first caller that finds the field null creates
        // the manager.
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
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the default factory so that view models requested through it can be built by the
        // component.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }


    /**
     * Asks for Bluetooth to be switched on, as ensureBluetoothEnabled does; onSuccess runs at once
     * when it already is.
     */
    protected final void requestBluetoothActivation(androidx.activity.result.ActivityResultLauncher<android.content.Intent> launcher,
            com.torrodex.coach.sportstrackingdata.data.PermissionData data,
            kotlin.jvm.functions.Function0<kotlin.Unit> onSuccess) {
        ensureBluetoothEnabled(launcher, data, onSuccess);
    }

    /** The view binding; only valid between onCreateView and onDestroyView. */
    public final B requireBinding() {
        return getBinding();
    }
}
