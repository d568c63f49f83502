package com.torrodex.coach.sportstrackingdata.bikedetail;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.torrodex.coach.sportstrackingdata.checks.Preconditions;
import com.torrodex.coach.sportstrackingdata.component.ComponentHolder;
import com.torrodex.coach.sportstrackingdata.context.ContextChecker;
import com.torrodex.coach.sportstrackingdata.injection.ComponentManager;
import com.torrodex.coach.sportstrackingdata.injection.ContextHost;
import com.torrodex.coach.sportstrackingdata.viewmodel.ViewModelFactories;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

public abstract class BaseBottomSheet extends BottomSheetDialogFragment implements ComponentHolder {
    public ContextHost componentContext;
    public final Object componentLock;
    public volatile ComponentManager componentManager;
    public boolean disableGetContext;
    public boolean injected;

    public BaseBottomSheet() {
        this.componentLock = new Object();
        this.injected = false;
    }

    @Override
    public final Object getComponent() {
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new ComponentManager(this);
                }
            }
        }
        return this.componentManager.getComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return ViewModelFactories.fragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    /**
     * Returns null while detached, unless ContextChecker flagged the base context. In every other
     * case it returns the ContextHost wrapper.
     */
    @Override
    public final Context getContext() {
        if (super.getContext() == null && !this.disableGetContext) {
            return null;
        }
        initializeComponentContext();
        return this.componentContext;
    }

    /**
     * Wraps the base context only once, and later attaches keep that first wrapper.
     * onAttach(Activity) therefore rejects a different activity.
     */
    public final void initializeComponentContext() {
        if (componentContext == null) {
            componentContext = new ContextHost(super.getContext(), this);
            disableGetContext = ContextChecker.isDisabledContext(super.getContext());
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextHost contextHost = this.componentContext;
        // Reattaching to a different activity throws. The check passes on the first attach, when
        // no wrapper exists yet.
        Preconditions.checkState(contextHost == null || ComponentManager.getActivity(contextHost) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        // Either onAttach overload may run. Setting the flag before inject keeps injection to a
        // single call.
        if (!this.injected) {
            this.injected = true;
            Object component = getComponent();
            ((BottomSheetInjector) component).inject();
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        if (!this.injected) {
            this.injected = true;
            Object component = getComponent();
            ((BottomSheetInjector) component).inject();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        // Views inflated for this sheet get a ContextHost tied to it rather than the bare host
        // context.
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        return onGetLayoutInflater.cloneInContext(new ContextHost(onGetLayoutInflater, this));
    }
}
