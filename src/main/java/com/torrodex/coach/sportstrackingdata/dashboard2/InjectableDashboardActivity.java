/*
 * Base for the dashboard activity that connects it to Hilt. The constructor registers a listener
 * that injects once, as soon as a context is available. generatedComponent() and onCreate share a
 * lazily created component manager, and whichever runs first creates it under double-checked
 * locking. onCreate keeps the manager's saved-state holder for view models, and onDestroy clears
 * it.
 */
package com.torrodex.coach.sportstrackingdata.dashboard2;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManager;
import com.torrodex.coach.sportstrackingdata.base.BaseActivity;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class InjectableDashboardActivity extends BaseActivity
    implements GeneratedComponentManager {

  /**
   * volatile so the unlocked null check sees a fully constructed manager published by another
   * thread.
   */
  public volatile ActivityComponentManager componentManager;
  public final Object componentLock = new Object();
  /**
   * Set by the context listener just before injecting; once true, later callbacks skip injection.
   */
  public boolean injected = false;
  public SavedStateHandleHolder viewModelComponent;

  public InjectableDashboardActivity() {
    addOnContextAvailableListener(new DashboardContextListener(this));
  }

  @Override // dagger.hilt.internal.GeneratedComponentManager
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
    // View models obtained from this activity use Hilt's factory, which wraps the default factory
    // passed here.
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public void onCreate(Bundle bundle) {
    super.onCreate(bundle);
    // When the application holds no generated component, this is skipped and viewModelComponent
    // stays null, so onDestroy clears nothing.
    if (getApplication() instanceof GeneratedComponentManager) {
      if (componentManager == null) {
        synchronized (componentLock) {
          if (componentManager == null) {
            componentManager = new ActivityComponentManager(this);
          }
        }
      }
      SavedStateHandleHolder holder = componentManager.getSavedStateHandleHolder();
      viewModelComponent = holder;
      // An invalid holder is given the activity's default view-model creation extras.
      if (holder.isInvalid()) {
        viewModelComponent.setExtras(getDefaultViewModelCreationExtras());
      }
    }
  }

  @Override // com.torrodex.coach.sportstrackingdata.core.BaseActivity
  public final void onDestroy() {
    super.onDestroy();
    SavedStateHandleHolder holder = viewModelComponent;
    if (holder != null) {
      // The holder is cleared after super.onDestroy() returns, releasing it together with the
      // activity.
      holder.clear();
    }
  }
}
