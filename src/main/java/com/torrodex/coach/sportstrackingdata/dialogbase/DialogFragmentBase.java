/*
 * Adds Hilt field injection to a data-binding fragment. On the first attach it wraps the host
 * context once and injects the fragment through DialogComponent. After that, getContext and the
 * layout inflater hand out that wrapper, and view models come from Hilt's fragment factory. The
 * component manager is built lazily under componentLock; the other fields are set on first attach
 * and never reset here.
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

public abstract class DialogFragmentBase<B extends ViewDataBinding> extends BluetoothFragment<B>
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
    // Double-checked locking: the unlocked test keeps later calls cheap, and the second test
    // inside the lock stops two threads from each building a manager. The volatile field lets
    // other threads see the finished object.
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
    // Returns null only while the fragment has no context of its own and the flag is false. When
    // hasInjectedContext is true, the stored wrapper is still returned after the fragment's own
    // context is gone.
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
    // The flag keeps injection to one run even if both onAttach overloads execute. Because of the
    // cast, only a ForceUpdateFragment can attach without a ClassCastException.
    if (!injected) {
      injected = true;
      ((DialogComponent) generatedComponent()).inject((ForceUpdateFragment) this);
    }
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
    // Cloning the inflater over a wrapped context gives views inflated by this fragment the
    // wrapper instead of the plain host context.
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
    // If a wrapper remains from an earlier attach, it must resolve to this same activity;
    // otherwise checkState fails with the message below.
    Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments"
        + " should not be retained.");
    ensureContextWrapper();
    if (!injected) {
      injected = true;
      ((DialogComponent) generatedComponent()).inject((ForceUpdateFragment) this);
    }
  }
}
