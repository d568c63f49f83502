package com.torrodex.coach.sportstrackingdata.livedisplay4;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import com.torrodex.coach.sportstrackingdata.c50.GeneratedComponentManager;
import com.torrodex.coach.sportstrackingdata.y40.DefaultViewModelFactories;
import com.torrodex.coach.sportstrackingdata.z40.ActivityComponentManager;
import com.torrodex.coach.sportstrackingdata.z40.SavedStateHandleHolder;

public abstract class InjectedActivity extends com.torrodex.coach.sportstrackingdata.m.c
        implements GeneratedComponentManager {

    public SavedStateHandleHolder viewModelHolder;

    public volatile ActivityComponentManager componentManager;

    public final Object componentLock = new Object();

    public boolean injected = false;

    public InjectedActivity() {
        super();
        addOnContextAvailableListener(new ActivityContextListener(this));
    }

    @Override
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
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);

        if (getApplication() instanceof GeneratedComponentManager) {
            if (componentManager == null) {
                synchronized (componentLock) {
                    if (componentManager == null) {
                        componentManager = new ActivityComponentManager(this);
                    }
                }
            }
            viewModelHolder = componentManager.b();
            if (viewModelHolder.a()) {
                viewModelHolder.a = getDefaultViewModelCreationExtras();
            }
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();

        if (viewModelHolder != null) {
            viewModelHolder.a = null;
        }
    }
}
