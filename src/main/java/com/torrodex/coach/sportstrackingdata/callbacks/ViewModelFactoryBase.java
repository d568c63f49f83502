package com.torrodex.coach.sportstrackingdata.callbacks;

/**
 * Exposes the view model graph host alongside the shared component marker.
 */
public abstract class ViewModelFactoryBase implements dagger.hilt.android.internal.lifecycle.HiltViewModelFactory.ViewModelFactoriesEntryPoint,
        dagger.hilt.internal.GeneratedComponent {
}
