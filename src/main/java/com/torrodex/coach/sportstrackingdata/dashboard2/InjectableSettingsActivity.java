package com.torrodex.coach.sportstrackingdata.dashboard2;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import com.torrodex.coach.sportstrackingdata.common.BaseActivity;
import com.torrodex.coach.sportstrackingdata.componentmanager.ActivityComponents;
import com.torrodex.coach.sportstrackingdata.componentmanager.SavedStateHolder;
import com.torrodex.coach.sportstrackingdata.components.ComponentOwner;
import com.torrodex.coach.sportstrackingdata.viewmodels.ViewModelFactories;

/**
 * Base for the settings activity. It creates its component lazily and injects it when the context
 * becomes available.
 */
public abstract class InjectableSettingsActivity extends BaseActivity
    implements ComponentOwner {

  /**
   * Volatile so that double-checked locking publishes a fully built manager.
   */
  public volatile ActivityComponents componentManager;
  public final Object componentLock = new Object();
  public boolean injected = false;
  public SavedStateHolder viewModelComponent;

  public InjectableSettingsActivity() {
    // Added in the constructor so it is registered before the context arrives.
    addOnContextAvailableListener(new SettingsContextListener(this));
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
    // Wraps the default factory so view models can receive injected dependencies.
    return ViewModelFactories.create(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public void onCreate(Bundle bundle) {
    super.onCreate(bundle);
    // Nothing is set up here unless the application owns a component.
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
      // An invalid holder is given this activity's default creation extras.
      if (holder.isInvalid()) {
        viewModelComponent.extras = getDefaultViewModelCreationExtras();
      }
    }
  }

  @Override // com.torrodex.coach.sportstrackingdata.common.BaseActivity
  public final void onDestroy() {
    super.onDestroy();
    SavedStateHolder holder = viewModelComponent;
    if (holder != null) {
      // Drops the extras so the holder does not retain them after destroy.
      holder.extras = null;
    }
  }
}
