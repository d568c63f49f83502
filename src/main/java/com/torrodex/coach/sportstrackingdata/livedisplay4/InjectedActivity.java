/*
 * Base activity that wires in Hilt. It lazily builds an ActivityComponentManager, exposes that
 * manager's component, and routes default view-model creation through Hilt's activity factory. The
 * constructor registers ActivityContextListener, so injection runs once as soon as a context is
 * available. onCreate takes the manager's SavedStateHandleHolder only when the application is
 * itself a GeneratedComponentManager, and fills in creation extras if the holder is invalid;
 * onDestroy clears that holder.
 */
package com.torrodex.coach.sportstrackingdata.livedisplay4;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

public abstract class InjectedActivity extends androidx.appcompat.app.AppCompatActivity
        implements GeneratedComponentManager {

    public SavedStateHandleHolder viewModelHolder;

    /**
     * Declared volatile so the unlocked null checks in generatedComponent and onCreate see a fully
     * built manager; creation under componentLock ensures a single instance.
     */
    public volatile ActivityComponentManager componentManager;

    public final Object componentLock = new Object();

    /**
     * Set by ActivityContextListener before it injects, so a repeated context callback does not
     * inject again.
     */
    public boolean injected = false;

    public InjectedActivity() {
        super();
        addOnContextAvailableListener(new ActivityContextListener(this));
    }

    @Override
    public final Object generatedComponent() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new ActivityComponentManager(this);
                }
            }
        }

        return componentManager.generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);

        if (getApplication() instanceof GeneratedComponentManager) {
            if (componentManager == null) {
                synchronized (componentLock) {
                    if (componentManager == null) {
                        componentManager = new ActivityComponentManager(this);
                    }
                }
            }
            viewModelHolder = componentManager.getSavedStateHandleHolder();
            if (viewModelHolder.isInvalid()) {
                viewModelHolder.setExtras(getDefaultViewModelCreationExtras());
            }
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();

        // This stays null when the application is not a GeneratedComponentManager, because
        // onCreate then skips the holder.
        if (viewModelHolder != null) {
            viewModelHolder.clear();
        }
    }
}
