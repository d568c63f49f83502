/*
 * Application base that builds the RideAppComponent through an ApplicationComponentManager and
 * injects the app in onCreate. The supplier assembles the component from the application context
 * module and two further modules, filling either one with a default when it is null.
 * generatedComponent returns the manager's component, which onCreate casts to RideAppInjector.
 */
package com.torrodex.coach.sportstrackingdata.callbacks;

import android.app.Application;

import dagger.hilt.android.internal.modules.ApplicationContextModule;
import com.torrodex.coach.sportstrackingdata.config2.EmptyMarker;
import com.torrodex.coach.sportstrackingdata.throttle.ThrottleSupport;
import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.managers.ComponentSupplier;
import com.torrodex.ebike.ui.RideApp;

/**
 * Application base class that creates the application component on demand and injects
 * the application once when it is created.
 */
public abstract class HiltApplication extends Application
        implements dagger.hilt.internal.GeneratedComponentManager {

    public final ApplicationComponentManager componentManager =
            new ApplicationComponentManager(new ComponentSupplier() {
                @Override
                public RideAppComponent get() {
                    AppModules modules = new AppModules();
                    ApplicationContextModule appModule = new ApplicationContextModule(HiltApplication.this);
                    // Either module left null by AppModules is replaced with its default instance
                    // before the component is built.
                    if (modules.coreModule == null) {
                        modules.coreModule = new EmptyMarker();
                    }
                    if (modules.dataModule == null) {
                        modules.dataModule = new ThrottleSupport();
                    }
                    return new RideAppComponent(appModule, modules.coreModule, modules.dataModule);
                }
            });

    public boolean injected = false;

    public HiltApplication() {
    }


    @Override
    public final Object generatedComponent() {
        return componentManager.generatedComponent();
    }

    @Override
    public void onCreate() {
        // Injection runs once and before super.onCreate(); the cast means only a RideApp instance
        // can be injected.
        if (!injected) {
            injected = true;
            ((RideAppInjector) generatedComponent()).inject((RideApp) this);
        }
        super.onCreate();
    }

}
