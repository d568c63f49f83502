/*
 * Base activity that supplies a lazily created component manager, injects itself through a
 * listener registered in the constructor, and routes view-model creation through the component's
 * factories. onCreate and generatedComponent share one manager, created under a lock. onCreate
 * also connects the saved-state holder, which onDestroy clears.
 */
package com.torrodex.coach.sportstrackingdata.ebikedetails;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import com.torrodex.coach.sportstrackingdata.base.BaseActivity;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

public abstract class HiltActivity extends BaseActivity implements GeneratedComponentManager {
    /**
     * Stays null when the application is not a GeneratedComponentManager, which is why onDestroy
     * checks it before clearing.
     */
    public SavedStateHandleHolder componentHolder;

    /**
     * The field is volatile and the lock below guards it, so double-checked creation builds
     * exactly one manager even when several threads race.
     */
    public volatile ActivityComponentManager activityComponentManager;
    public final Object activityComponentManagerLock = new Object();

    public boolean injected = false;

    public HiltActivity() {
        super();
        // Registered here so the listener is already in place when the context becomes available
        // during creation.
        addOnContextAvailableListener(new ContextListener(this));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Object app = getApplication();
        // Setup happens only when the application itself provides a generated component. Otherwise
        // the holder is left unset.
        if (app instanceof GeneratedComponentManager) {
            if (activityComponentManager == null) {
                synchronized (activityComponentManagerLock) {
                    if (activityComponentManager == null)
                        activityComponentManager = new ActivityComponentManager(this);
                }
            }

            componentHolder = activityComponentManager.getSavedStateHandleHolder();
            // Extras are set only when the holder reports itself invalid, so an already valid
            // holder keeps its current extras.
            if (componentHolder.isInvalid()) {
                componentHolder.setExtras(getDefaultViewModelCreationExtras());
            }
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();

        if (componentHolder != null) {
            componentHolder.clear();
        }
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the superclass factory so that view models are created through the activity's
        // component.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object generatedComponent() {
        // Same double-checked creation as in onCreate, so calling this before onCreate still
        // yields a single manager.
        if (activityComponentManager == null) {
            synchronized (activityComponentManagerLock) {
                if (activityComponentManager == null)
                    activityComponentManager = new ActivityComponentManager(this);
            }
        }

        return activityComponentManager.generatedComponent();
    }
}
