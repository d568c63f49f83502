package com.torrodex.coach.sportstrackingdata.base;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManager;

/**
 * Base of the activities that only host fragments or Compose content. It gives the activity its component, through
 * which the hosted fragments get theirs and the view models get the app's factory. These
 * activities declare no injected members, so the component is only created, once the context is
 * available, before onCreate.
 */
public abstract class BaseContainerActivity extends BaseActivity implements GeneratedComponentManager<Object> {

    public volatile ActivityComponentManager componentManager;

    public final Object componentManagerLock = new Object();

    public SavedStateHandleHolder savedStateHandleHolder;

    public boolean injected = false;

    public BaseContainerActivity() {
        addOnContextAvailableListener(context -> {
            // The flag keeps this to one run even if the context becomes available again.
            if (!injected) {
                injected = true;
                // The returned component is dropped. The call only makes sure the component
                // exists.
                generatedComponent();
            }
        });
    }

    public final ActivityComponentManager componentManager() {
        // Double-checked locking; the field is volatile so other threads see a fully built manager.
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    // Created at most once per activity. Every later call returns this same
                    // manager.
                    componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return componentManager;
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The app's factory wraps the platform default, which stays as the fallback for view
        // models the app's factory does not provide.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Saved state is only wired when the application itself exposes a component.
        if (getApplication() instanceof GeneratedComponentManager) {
            savedStateHandleHolder = componentManager().getSavedStateHandleHolder();
            // An invalid holder gets fresh creation extras so view models can be restored.
            if (savedStateHandleHolder.isInvalid()) {
                savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Null when the application exposes no component, because onCreate then never fetched a
        // holder.
        if (savedStateHandleHolder != null) {
            // Drops the extras so they are not kept after the activity is gone.
            savedStateHandleHolder.clear();
        }
    }
}
