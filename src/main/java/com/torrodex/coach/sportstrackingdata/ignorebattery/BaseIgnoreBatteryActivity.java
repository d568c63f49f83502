/*
 * Sets up Hilt injection for an activity through a lazily created ActivityComponentManager. The
 * constructor registers a listener that injects once the context is available. onCreate then takes
 * the saved state holder from the same manager, and onDestroy clears it. generatedComponent and
 * onCreate share the lock and the volatile field, so whichever runs first creates the single
 * manager.
 */
package com.torrodex.coach.sportstrackingdata.ignorebattery;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import com.torrodex.coach.sportstrackingdata.base.BaseActivity;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

public abstract class BaseIgnoreBatteryActivity extends BaseActivity implements GeneratedComponentManager {
    /**
     * Volatile so the unlocked null check in double-checked creation sees a fully built manager.
     */
    public volatile ActivityComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    public SavedStateHandleHolder savedStateHandleHolder;
    /**
     * Set by the context listener so injection runs once per instance.
     */
    public boolean injected = false;

    public BaseIgnoreBatteryActivity() {
        addOnContextAvailableListener(new IgnoreBatteryActivityInjectListener(this));
    }

    @Override
    public final Object generatedComponent() {
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Passes the default factory to Hilt's activity factory helper, and view models for this
        // activity use the factory it returns.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // When the application provides no components, no holder is set up, and onDestroy then
        // finds it null.
        if (getApplication() instanceof GeneratedComponentManager) {
            if (this.componentManager == null) {
                synchronized (this.componentManagerLock) {
                    if (this.componentManager == null) {
                        this.componentManager = new ActivityComponentManager(this);
                    }
                }
            }
            SavedStateHandleHolder holder = this.componentManager.getSavedStateHandleHolder();
            this.savedStateHandleHolder = holder;
            // A holder that reports invalid is given this activity's default view model creation
            // extras.
            if (holder.isInvalid()) {
                this.savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
            }
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        SavedStateHandleHolder holder = this.savedStateHandleHolder;
        if (holder != null) {
            holder.clear();
        }
    }
}
