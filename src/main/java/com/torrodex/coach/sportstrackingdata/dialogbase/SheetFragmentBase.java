package com.torrodex.coach.sportstrackingdata.dialogbase;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.torrodex.coach.sportstrackingdata.binding.BindingInflater;
import com.torrodex.coach.sportstrackingdata.bluetooth4.BluetoothFragment;
import com.torrodex.coach.sportstrackingdata.checks.Preconditions;
import com.torrodex.coach.sportstrackingdata.component.ComponentManager;
import com.torrodex.coach.sportstrackingdata.contextfix.FragmentContextFix;
import com.torrodex.coach.sportstrackingdata.hilt.ContextHost;
import com.torrodex.coach.sportstrackingdata.hilt.FragmentComponentManager;
import com.torrodex.coach.sportstrackingdata.viewmodel.DefaultViewModelFactories;

/**
 * Same attach and injection flow as the other bases, injecting through SheetComponent.
 */
public abstract class SheetFragmentBase<B extends BindingInflater> extends BluetoothFragment<B>
    implements ComponentManager {

  public volatile FragmentComponentManager componentManager;

  public ContextHost contextWrapper;

  public boolean hasInjectedContext;

  public final Object componentLock = new Object();

  public boolean injected = false;

  @Override
  public final Object generatedComponent() {
    if (componentManager == null) {
      // Double-checked locking under componentLock; the volatile field publishes the manager to
      // other threads.
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = new FragmentComponentManager(this);
        }
      }
    }
    return componentManager.generatedComponent();
  }

  @Override
  public final Context getContext() {
    // Null before attach unless the context fix is disabled.
    if (super.getContext() == null && !hasInjectedContext) {
      return null;
    }

    ensureContextWrapper();

    return contextWrapper;
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);

    ensureContextWrapper();
    // Injection runs only on the first attach of this instance.
    if (!injected) {
      injected = true;
      ((SheetComponent) generatedComponent()).inject((SplashFragment) this);
    }
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
    return layoutInflater.cloneInContext(new ContextHost(layoutInflater, this));
  }

  public final void ensureContextWrapper() {
    if (contextWrapper == null) {
      Context context = super.getContext();
      contextWrapper = new ContextHost(context, this);
      hasInjectedContext = FragmentContextFix.isDisabled(super.getContext());
    }
  }

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);

    ContextHost wrapper = contextWrapper;
    // Fails if the fragment is attached to an activity other than the one its existing wrapper
    // resolves to.
    Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments"
        + " should not be retained.");
    ensureContextWrapper();
    if (!injected) {
      injected = true;
      ((SheetComponent) generatedComponent()).inject((SplashFragment) this);
    }
  }
}
