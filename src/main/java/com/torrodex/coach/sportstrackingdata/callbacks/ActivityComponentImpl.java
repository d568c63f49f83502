package com.torrodex.coach.sportstrackingdata.callbacks;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.internal.LazyClassKeyMap;

/**
 * The component of one activity. The app's activities declare no injected members, so their
 * inject calls have nothing to set; the component builds their fragments' components and their
 * view model factory.
 */
public final class ActivityComponentImpl extends BaseActivity {

    public final RideAppComponent component;

    public final ModuleDependency retainedComponent;

    public final Activity activity;

    public ActivityComponentImpl(RideAppComponent component, ModuleDependency retainedComponent, Activity activity) {
        this.component = component;
        this.retainedComponent = retainedComponent;
        this.activity = activity;
    }

    @Override
    public void inject() {
    }

    @Override
    public void injectActivity() {
    }

    @Override
    public void onReady() {
    }

    /**
     * The class names of every view model the view model component can build, so Hilt's factory
     * uses it for exactly those classes and the default factory for any other.
     */
    public Map<Class<?>, Boolean> getViewModelKeys() {
        // Keys are held as class names. LazyClassKeyMap maps them to classes only when they are
        // looked up.
        Map<String, Boolean> keys = new HashMap<>();
        // This map is built only to read its key set. The map itself is not kept after this method
        // returns.
        ViewModelFactoryBase viewModels = new ViewModelFactoryMap(component, retainedComponent, null);
        for (String className : viewModels.createViewModelMap().keySet()) {
            keys.put(className, Boolean.TRUE);
        }
        return LazyClassKeyMap.of(keys);
    }

    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
        // The key map and the holder are built anew on every call, so results are not cached here.
        return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(
                getViewModelKeys(), new ComponentHolder(component, retainedComponent));
    }

    @Override
    public FragmentComponentBuilder fragmentComponentBuilder() {
        // Each call returns a new builder tied to this activity component. Its fragments then use
        // this component's view model factory.
        return new FragmentComponentFactory(component, retainedComponent, this);
    }
}
