/*
 * Adds Hilt injection to an activity. The constructor registers an InjectorAttachListener, which
 * injects through the lazily built ActivityComponentManager when the activity's context becomes
 * available. When the application is itself a component manager, onCreate fetches the manager's
 * SavedStateHandleHolder and, if it is not yet valid, gives it the default ViewModel creation
 * extras. onDestroy clears that holder. generatedComponent and onCreate share componentLock, so
 * only one manager is created.
 */
package com.torrodex.coach.sportstrackingdata.bikedetail;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import com.torrodex.coach.sportstrackingdata.base.BaseActivity;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class InjectableActivity extends BaseActivity implements GeneratedComponentManager {
    /**
     * Created lazily under componentLock by whichever of generatedComponent or onCreate runs
     * first.
     */
    public volatile ActivityComponentManager componentManager;
    public final Object componentLock = new Object();
    /**
     * Read and set by InjectorAttachListener, so injection happens at most once per instance.
     */
    public boolean injected = false;
    public SavedStateHandleHolder savedStateHandleHolder;

    public InjectableActivity() {
        // Registering in the constructor, before onCreate runs, ensures the listener receives the
        // context-available event.
        addOnContextAvailableListener(new InjectorAttachListener(this));
    }

    @Override
    public final Object generatedComponent() {
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Without a component-managing application no holder is set up, and savedStateHandleHolder
        // stays null.
        if (getApplication() instanceof GeneratedComponentManager) {
            if (this.componentManager == null) {
                synchronized (this.componentLock) {
                    if (this.componentManager == null) {
                        this.componentManager = new ActivityComponentManager(this);
                    }
                }
            }
            SavedStateHandleHolder componentState = this.componentManager.getSavedStateHandleHolder();
            this.savedStateHandleHolder = componentState;
            // Only an invalid holder receives extras, so a holder that already has them keeps its
            // own.
            if (componentState.isInvalid()) {
                this.savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
            }
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        SavedStateHandleHolder componentState = this.savedStateHandleHolder;
        // Null when the application check in onCreate did not pass.
        if (componentState != null) {
            componentState.clear();
        }
    }
}
