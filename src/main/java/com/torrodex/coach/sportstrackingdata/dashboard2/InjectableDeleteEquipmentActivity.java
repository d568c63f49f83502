/*
 * Base for the delete-equipment activity that hooks it into Hilt. Its constructor adds a context
 * listener that triggers one-time injection. A component manager, created lazily with
 * double-checked locking, backs both generatedComponent() and onCreate. onCreate also stores the
 * manager's saved-state holder for view-model use, and onDestroy clears that holder.
 */
package com.torrodex.coach.sportstrackingdata.dashboard2;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import com.torrodex.coach.sportstrackingdata.base.BaseActivity;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class InjectableDeleteEquipmentActivity extends BaseActivity
    implements GeneratedComponentManager {

  /**
   * Marked volatile so the first, unsynchronized null check can't observe a partly built manager.
   */
  public volatile ActivityComponentManager componentManager;
  public final Object componentLock = new Object();
  /**
   * Flipped to true by the context listener before injecting, which makes injection run once per
   * instance.
   */
  public boolean injected = false;
  public SavedStateHandleHolder viewModelComponent;

  public InjectableDeleteEquipmentActivity() {
    addOnContextAvailableListener(new DeleteEquipmentContextListener(this));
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
    // Hilt's view-model factory is returned, with the inherited default factory as its delegate.
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public void onCreate(Bundle bundle) {
    super.onCreate(bundle);
    // Only when the application holds a generated component is the holder fetched; otherwise
    // viewModelComponent remains null.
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
      // If the holder reports invalid, it is given the activity's default creation extras.
      if (holder.isInvalid()) {
        viewModelComponent.setExtras(getDefaultViewModelCreationExtras());
      }
    }
  }

  @Override // com.torrodex.coach.sportstrackingdata.base.BaseActivity
  public final void onDestroy() {
    super.onDestroy();
    SavedStateHandleHolder holder = viewModelComponent;
    // A null holder means onCreate skipped the Hilt branch, so there is nothing to clear.
    if (holder != null) {
      holder.clear();
    }
  }
}
