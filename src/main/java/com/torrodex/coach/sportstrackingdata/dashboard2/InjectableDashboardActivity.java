package com.torrodex.coach.sportstrackingdata.dashboard2;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import com.torrodex.coach.sportstrackingdata.componentmanager.ActivityComponents;
import com.torrodex.coach.sportstrackingdata.componentmanager.SavedStateHolder;
import com.torrodex.coach.sportstrackingdata.components.ComponentOwner;
import com.torrodex.coach.sportstrackingdata.core.BaseActivity;
import com.torrodex.coach.sportstrackingdata.viewmodels.ViewModelFactories;

/**
 * Base for the dashboard activity. It creates its component lazily and injects it when the context
 * becomes available.
 */
public abstract class InjectableDashboardActivity extends BaseActivity
    implements ComponentOwner {

  /**
   * Volatile so that double-checked locking publishes a fully built manager to other threads.
   */
  public volatile ActivityComponents componentManager;
  public final Object componentLock = new Object();
  public boolean injected = false;
  public SavedStateHolder viewModelComponent;

  public InjectableDashboardActivity() {
    // Registered in the constructor so the listener is in place before the context is first
    // delivered.
    addOnContextAvailableListener(new DashboardContextListener(this));
  }

  @Override // com.torrodex.coach.sportstrackingdata.components.ComponentOwner
  public final Object generatedComponent() {
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = new ActivityComponents(this);
        }
      }
    }
    return componentManager.generatedComponent();
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Wraps the default factory so view models can be built with the component's bindings.
    return ViewModelFactories.create(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public void onCreate(Bundle bundle) {
    super.onCreate(bundle);
    // Saved-state handling runs only when the application itself owns a component.
    if (getApplication() instanceof ComponentOwner) {
      if (componentManager == null) {
        synchronized (componentLock) {
          if (componentManager == null) {
            componentManager = new ActivityComponents(this);
          }
        }
      }
      SavedStateHolder holder = componentManager.getSavedStateHolder();
      viewModelComponent = holder;
      // An invalid holder gets fresh creation extras from this activity.
      if (holder.isInvalid()) {
        viewModelComponent.extras = getDefaultViewModelCreationExtras();
      }
    }
  }

  @Override // com.torrodex.coach.sportstrackingdata.core.BaseActivity
  public final void onDestroy() {
    super.onDestroy();
    SavedStateHolder holder = viewModelComponent;
    if (holder != null) {
      // Clears the extras so the holder does not keep them after the activity is destroyed.
      holder.extras = null;
    }
  }
}
