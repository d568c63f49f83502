package com.torrodex.coach.sportstrackingdata.resumeventure;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

/**
 * Base of the resume venture activity: lazily creates its component manager, injects once its
 * context is available, and serves its view models from the component's factory.
 */
public abstract class ResumeBaseActivity extends AppCompatActivity implements GeneratedComponentManager {
    public volatile ActivityComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    public SavedStateHandleHolder savedStateHandleHolder;
    public boolean injected = false;

    public ResumeBaseActivity() {
        // Registered in the constructor so injection happens before any lifecycle callback; the
        // flag keeps it to one run.
        addOnContextAvailableListener(context -> {
            if (!injected) {
                injected = true;
                ((ResumeInjector) generatedComponent()).inject();
            }
        });
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the volatile field makes the manager built under the lock
        // visible to other threads, and only one manager is ever created.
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
        // Hilt's factory wraps the default one, so injected view models come from the component.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Saved state is wired only when the application itself exposes a component.
        if (getApplication() instanceof GeneratedComponentManager) {
            // Makes sure componentManager is set before it is read on the next line.
            generatedComponent();
            SavedStateHandleHolder holder = this.componentManager.getSavedStateHandleHolder();
            this.savedStateHandleHolder = holder;
            if (holder.isInvalid()) {
                // An invalid holder gets this activity's creation extras before any view model
                // reads them.
                holder.setExtras(getDefaultViewModelCreationExtras());
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (this.savedStateHandleHolder != null) {
            // The field stays null when the application exposes no component, so there is nothing
            // to clear then.
            this.savedStateHandleHolder.clear();
        }
    }
}
