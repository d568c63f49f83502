/*
 * Base activity that connects Hilt's activity component to the activity lifecycle. The constructor
 * registers an InjectionListener, which runs the one-time injection once a context is available.
 * generatedComponent and onCreate both lazily build the same ActivityComponentManager, using
 * double-checked locking on componentLock. onCreate then takes the manager's
 * SavedStateHandleHolder and seeds it with the default view-model creation extras when it is
 * invalid. onDestroy clears that holder.
 */
package com.torrodex.coach.sportstrackingdata.activity;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import com.torrodex.coach.sportstrackingdata.base.BaseActivity;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class InjectedActivity extends BaseActivity implements GeneratedComponentManager {
    /**
     * Volatile so the double-checked locking below sees a fully built manager on the fast path,
     * without taking the lock.
     */
    public volatile ActivityComponentManager componentManager;
    /**
     * Set only in onCreate and only when the application is a GeneratedComponentManager; while it
     * is null, onDestroy skips clearing.
     */
    public SavedStateHandleHolder componentHolder;
    /**
     * Read and set by InjectionListener so that injection happens at most once per instance.
     */
    public boolean injected = false;
    public final Object componentLock = new Object();

    public InjectedActivity() {
        addOnContextAvailableListener(new InjectionListener(this));
    }

    @Override // dagger.hilt.internal.GeneratedComponentManager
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

    @Override // androidx.activity.ComponentActivity
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the inherited factory in Hilt's activity factory and passes the inherited one
        // along as its delegate.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override // androidx.fragment.app.FragmentActivity, androidx.activity.ComponentActivity, androidx.core.app.ComponentActivity, android.app.Activity
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // When the application is not a GeneratedComponentManager, the manager and holder are left
        // untouched, so componentHolder stays null.
        if (getApplication() instanceof GeneratedComponentManager) {
            if (this.componentManager == null) {
                synchronized (this.componentLock) {
                    if (this.componentManager == null) {
                        this.componentManager = new ActivityComponentManager(this);
                    }
                }
            }
            SavedStateHandleHolder holder = this.componentManager.getSavedStateHandleHolder();
            this.componentHolder = holder;
            if (holder.isInvalid()) {
                this.componentHolder.setExtras(getDefaultViewModelCreationExtras());
            }
        }
    }

    @Override // android.app.Activity
    public final void onDestroy() {
        super.onDestroy();
        SavedStateHandleHolder holder = this.componentHolder;
        if (holder != null) {
            holder.clear();
        }
    }
}
