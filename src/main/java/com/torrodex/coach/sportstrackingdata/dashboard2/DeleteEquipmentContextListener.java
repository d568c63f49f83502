/*
 * Injects the delete-equipment activity's dependencies once, when its context becomes available.
 * The activity's injected flag stops repeat runs. The lazily built component is cast to the
 * delete-equipment injector, and inject() is then called on it.
 */
package com.torrodex.coach.sportstrackingdata.dashboard2;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import com.torrodex.ebike.unsorted.activities.dashboard.DeleteEquipmentActivity;

public final class DeleteEquipmentContextListener implements OnContextAvailableListener {

  public final InjectableDeleteEquipmentActivity activity;

  public DeleteEquipmentContextListener(
      InjectableDeleteEquipmentActivity injectableDeleteEquipmentActivity) {
    this.activity = injectableDeleteEquipmentActivity;
  }

  @Override
  public final void onContextAvailable(Context context) {
    InjectableDeleteEquipmentActivity activity = this.activity;
    if (activity.injected) {
      return;
    }
    // The flag is marked before injecting, so any later context callback returns at the check
    // above.
    activity.injected = true;
    // generatedComponent() creates the component manager on first call, whichever of this and
    // onCreate comes first.
    DeleteEquipmentInjector injector = (DeleteEquipmentInjector) activity.generatedComponent();
    // Fails fast when the host is not a DeleteEquipmentActivity.
    DeleteEquipmentActivity deleteEquipmentActivity = (DeleteEquipmentActivity) activity;
    injector.inject();
  }
}
