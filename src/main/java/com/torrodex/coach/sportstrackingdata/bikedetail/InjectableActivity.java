package com.torrodex.coach.sportstrackingdata.bikedetail;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import com.torrodex.coach.sportstrackingdata.activity.BaseActivity;
import com.torrodex.coach.sportstrackingdata.component.ComponentHolder;
import com.torrodex.coach.sportstrackingdata.injection.ActivityComponentManager;
import com.torrodex.coach.sportstrackingdata.injection.ComponentState;
import com.torrodex.coach.sportstrackingdata.viewmodel.ViewModelFactories;

public abstract class InjectableActivity extends BaseActivity implements ComponentHolder {
    /**
     * volatile so the double-checked creation in getComponent and onCreate hands other threads a
     * fully built manager.
     */
    public volatile ActivityComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;
    public ComponentState savedStateHandleHolder;

    /**
     * Registered in the constructor so it is in place before the context first becomes available.
     */
    public InjectableActivity() {
        addOnContextAvailableListener(new InjectorAttachListener(this));
    }

    @Override
    public final Object getComponent() {
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return this.componentManager.getComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return ViewModelFactories.activityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Component state is set up only when the application is a ComponentHolder. Otherwise
        // savedStateHandleHolder stays null.
        if (getApplication() instanceof ComponentHolder) {
            if (this.componentManager == null) {
                synchronized (this.componentLock) {
                    if (this.componentManager == null) {
                        this.componentManager = new ActivityComponentManager(this);
                    }
                }
            }
            ComponentState componentState = this.componentManager.getComponentState();
            this.savedStateHandleHolder = componentState;
            // Creation extras are stored only when the state reports ready.
            if (componentState.isReady()) {
                this.savedStateHandleHolder.creationExtras = getDefaultViewModelCreationExtras();
            }
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Drops the creation extras held for this activity. The null check covers the case where
        // onCreate skipped the setup.
        ComponentState componentState = this.savedStateHandleHolder;
        if (componentState != null) {
            componentState.creationExtras = null;
        }
    }
}
