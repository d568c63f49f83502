/*
 * Adds Hilt field injection to a data-binding fragment, injecting through FragmentComponent. On
 * first attach it builds a context wrapper and injects once. After that, getContext and
 * onGetLayoutInflater return that wrapper, and view models are created through Hilt's fragment
 * factory. componentManager is shared state built lazily under componentLock; the wrapper, its
 * flag and injected are set on first attach and not cleared here.
 */
package com.torrodex.coach.sportstrackingdata.fragmentbase;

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

public abstract class BaseFragment<B extends ViewDataBinding> extends BluetoothFragment<B>
    implements GeneratedComponentManager {

  // Lazily created manager of the fragment's generated component.
  public volatile FragmentComponentManager componentManager;

  // The wrapper Context host.
  public ContextWrapper contextWrapper;

  // Whether getContext() may return the wrapper while the fragment itself has no context.
  public boolean hasInjectedContext;

  // Used to ensure synchronized initialization of the component manager.
  public final Object componentLock = new Object();

  // Indicates if the Fragment has already been injected.
  public boolean injected = false;

  @Override
  public final Object generatedComponent() {
    // The outer test avoids locking once the manager exists. The inner test, repeated under
    // componentLock, stops two racing threads from each creating one.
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
    // A null result comes only from a fragment without its own context whose flag is still false.
    // Otherwise the wrapper is created if needed and returned.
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
    // Only a VentureStatsFragment survives this cast, and the object from generatedComponent()
    // must implement FragmentComponent, or attach fails with ClassCastException.
    if (!injected) {
      injected = true;
      ((FragmentComponent) generatedComponent()).inject((VentureStatsFragment) this);
    }
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
    // Inflating through a clone bound to the wrapper lets layouts built by this fragment see the
    // wrapped context.
    return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
  }

  public final void ensureContextWrapper() {
    if (contextWrapper == null) {
      Context context = super.getContext();
      contextWrapper = FragmentComponentManager.createContextWrapper(context, this);
      hasInjectedContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);

    ContextWrapper wrapper = contextWrapper;
    // A repeat attach is accepted only if the existing wrapper leads back to the same activity;
    // otherwise checkState fails.
    Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments"
        + " should not be retained.");
    ensureContextWrapper();
    if (!injected) {
      injected = true;
      ((FragmentComponent) generatedComponent()).inject((VentureStatsFragment) this);
    }
  }
}
