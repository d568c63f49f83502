package com.torrodex.coach.sportstrackingdata.callbacks;

/**
 * Exposes the view model graph host alongside the shared component marker.
 */
public abstract class ViewModelFactoryBase implements dagger.hilt.android.internal.lifecycle.HiltViewModelFactory.ViewModelFactoriesEntryPoint,
        dagger.hilt.internal.GeneratedComponent, dagger.hilt.android.components.ViewModelComponent {

    /**
     * The view model providers, keyed by each view model's fully qualified class name.
     */
    public abstract java.util.Map<String, javax.inject.Provider<androidx.lifecycle.ViewModel>> createViewModelMap();

    /**
     * The assisted view model factories, keyed the same way.
     */
    public abstract java.util.Map<String, Object> emptyMap();

    @Override
    public java.util.Map<Class<?>, javax.inject.Provider<androidx.lifecycle.ViewModel>> getHiltViewModelMap() {
        return dagger.internal.LazyClassKeyMap.of(createViewModelMap());
    }

    @Override
    public java.util.Map<Class<?>, Object> getHiltViewModelAssistedMap() {
        return dagger.internal.LazyClassKeyMap.of(emptyMap());
    }
}
