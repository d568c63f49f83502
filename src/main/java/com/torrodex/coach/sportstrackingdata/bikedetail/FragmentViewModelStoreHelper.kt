package com.torrodex.coach.sportstrackingdata.bikedetail

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

/**
 * Returns the activity's store, so view models obtained with it are shared across all fragments of
 * that activity.
 */
fun Fragment.requireViewModelStore(): ViewModelStore {
    return this.requireActivity().viewModelStore
}

/**
 * The store producer of an activity-scoped view model lazy: [expression] names the expression the
 * store is read from, as written at the call site.
 */
object FragmentViewModelStoreHelper {
    fun fromActivity(fragment: Fragment, expression: String): ViewModelStore = fragment.requireViewModelStore()
}
