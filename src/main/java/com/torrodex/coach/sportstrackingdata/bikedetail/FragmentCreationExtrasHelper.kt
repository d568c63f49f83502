package com.torrodex.coach.sportstrackingdata.bikedetail

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

/**
 * The creation extras producer of an activity-scoped view model lazy, matching the store and
 * factory helpers: [expression] names the expression the extras are read from.
 */
object FragmentCreationExtrasHelper {
    fun fromActivity(fragment: Fragment, expression: String): CreationExtras = fragment.requireCreationExtras()
}
