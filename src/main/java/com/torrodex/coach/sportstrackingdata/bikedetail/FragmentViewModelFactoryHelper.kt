package com.torrodex.coach.sportstrackingdata.bikedetail

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

/**
 * Pairs with requireViewModelStore so activity-scoped view models are built by the activity's
 * default factory.
 */
fun Fragment.requireViewModelFactory(): ViewModelProvider.Factory {
    return this.requireActivity().defaultViewModelProviderFactory
}
