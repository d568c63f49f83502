/*
 * One component manager is shared by generatedComponent, the injection callback and onCreate, and
 * whichever of them reaches it first creates it. Injection runs in the context-available callback,
 * and the injected flag stops any later run of that callback from injecting again. onCreate takes
 * the saved-state holder only when the application is itself a component manager, and onDestroy
 * clears the holder only if that happened.
 */
package com.torrodex.coach.sportstrackingdata.livedisplay;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import com.torrodex.ebike.ui.liveDisplayv2.TourLiveDisplayActivity;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

/**
 * Base of the tour live display activity: builds its activity component, injects it once a context
 * is available, and gives its view models the application's factory.
 */
public abstract class LiveDisplayBaseActivity extends AppCompatActivity implements GeneratedComponentManager {

    public SavedStateHandleHolder viewModelHolder;

    public volatile ActivityComponentManager componentManager;

    public final Object componentLock = new Object();

    public boolean injected = false;

    public LiveDisplayBaseActivity() {
        super();
        addOnContextAvailableListener(context -> {
            // Limits injection to the first time this listener runs.
            if (!injected) {
                injected = true;
                DisplayInjector injector = (DisplayInjector) generatedComponent();
                // Fails fast if the host is not the expected activity.
                TourLiveDisplayActivity tourLiveDisplayActivity = (TourLiveDisplayActivity) this;
                injector.inject();
            }
        });
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the volatile field lets the unlocked check see a fully built
        // manager, and the second check under componentLock stops two threads from each creating
        // one.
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
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Skipped when the application is not a component manager; viewModelHolder then stays
        // null, which is why onDestroy checks it.
        if (getApplication() instanceof GeneratedComponentManager) {
            generatedComponent();
            viewModelHolder = componentManager.getSavedStateHandleHolder();
            // Only an invalid holder is given the activity's default creation extras; a valid one
            // keeps what it already holds.
            if (viewModelHolder.isInvalid()) {
                viewModelHolder.setExtras(getDefaultViewModelCreationExtras());
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (viewModelHolder != null) {
            viewModelHolder.clear();
        }
    }
}
