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

/**
 * The factory producer of an activity-scoped view model lazy: [expression] names the expression
 * the factory is read from, as written at the call site.
 */
object FragmentViewModelFactoryHelper {
    fun fromActivity(fragment: Fragment, expression: String): ViewModelProvider.Factory = fragment.requireViewModelFactory()
}
