/*
 * Adds Hilt field injection to a data-binding fragment, injecting through SheetComponent. The
 * first attach builds a context wrapper and injects once. After that, getContext and the inflater
 * return that wrapper, and view models come from Hilt's fragment factory. The component manager is
 * created lazily and guarded by componentLock.
 */
package com.torrodex.coach.sportstrackingdata.dialogbase;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import androidx.databinding.ViewDataBinding;
import com.torrodex.coach.sportstrackingdata.bluetooth4.BluetoothFragment;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.flags.FragmentGetContextFix;
import android.content.ContextWrapper;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class SheetFragmentBase<B extends ViewDataBinding> extends BluetoothFragment<B>
    implements GeneratedComponentManager {

  /**
   * Volatile, so a manager built by one thread under the lock is seen fully built by others.
   */
  public volatile FragmentComponentManager componentManager;

  public ContextWrapper contextWrapper;

  /**
   * Set once, together with the wrapper; when true, getContext keeps returning the wrapper after
   * the fragment's own context becomes null.
   */
  public boolean hasInjectedContext;

  public final Object componentLock = new Object();

  /**
   * Guards the single injection, whichever onAttach overload runs first.
   */
  public boolean injected = false;

  @Override
  public final Object generatedComponent() {
    if (componentManager == null) {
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
    if (!injected) {
      // Only a SplashFragment passes this cast; any other subclass fails with ClassCastException
      // at attach.
      injected = true;
      ((SheetComponent) generatedComponent()).inject((SplashFragment) this);
    }
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
    return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
  }

  public final void ensureContextWrapper() {
    if (contextWrapper == null) {
      Context context = super.getContext();
      contextWrapper = FragmentComponentManager.createContextWrapper(context, this);
      // Recorded only when the wrapper is first made, so the flag stays false before any attach.
      hasInjectedContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);

    ContextWrapper wrapper = contextWrapper;
    // A second attach must come from the activity the existing wrapper belongs to; otherwise
    // checkState fails.
    Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments"
        + " should not be retained.");
    ensureContextWrapper();
    if (!injected) {
      injected = true;
      ((SheetComponent) generatedComponent()).inject((SplashFragment) this);
    }
  }
}
