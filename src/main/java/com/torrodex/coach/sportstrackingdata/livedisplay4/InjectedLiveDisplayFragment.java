package com.torrodex.coach.sportstrackingdata.livedisplay4;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.torrodex.coach.sportstrackingdata.a0.Preconditions;
import com.torrodex.coach.sportstrackingdata.bluetooth4.BluetoothFragment;
import com.torrodex.coach.sportstrackingdata.c50.GeneratedComponentManager;
import com.torrodex.coach.sportstrackingdata.y40.DefaultViewModelFactories;
import com.torrodex.coach.sportstrackingdata.z40.FragmentComponentManager;
import com.torrodex.coach.sportstrackingdata.z40.FragmentContextWrapper;
import com.torrodex.ebike.ui.livedisplay.LiveDisplayFragment;

public abstract class InjectedLiveDisplayFragment<B extends com.torrodex.coach.sportstrackingdata.u4.e> extends BluetoothFragment<B>
        implements GeneratedComponentManager {

    public volatile FragmentComponentManager fragmentComponentManager;

    public final Object componentLock = new Object();

    public boolean hasParentContext;

    public boolean injected = false;

    public FragmentContextWrapper componentContext;

    @Override
    public final Object generatedComponent() {
        if (fragmentComponentManager == null) {
            synchronized (componentLock) {
                if (fragmentComponentManager == null) {
                    fragmentComponentManager = new FragmentComponentManager(this);
                }
            }
        }
        return fragmentComponentManager.generatedComponent();
    }

    @Override
    public final Context getContext() {
        if (super.getContext() == null && !hasParentContext) {
            return null;
        }
        initComponentContext();
        return componentContext;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initComponentContext();
        if (!injected) {
            injected = true;
            ((LiveDisplayInjector) generatedComponent()).injectLiveDisplay((LiveDisplayFragment) this);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater parent = super.onGetLayoutInflater(bundle);
        return parent.cloneInContext(new FragmentContextWrapper(parent, this));
    }

    public final void initComponentContext() {
        if (componentContext == null) {
            componentContext = new FragmentContextWrapper(super.getContext(), this);
            hasParentContext = com.torrodex.coach.sportstrackingdata.v40.a.a(super.getContext());
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);

        Preconditions.a(this.componentContext == null || FragmentComponentManager.b(this.componentContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.initComponentContext();
        if (!injected) {
            injected = true;
            ((LiveDisplayInjector) generatedComponent()).injectLiveDisplay((LiveDisplayFragment) this);
        }
    }
}
