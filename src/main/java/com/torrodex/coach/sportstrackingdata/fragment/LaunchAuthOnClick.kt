/*
 * Click handler that launches AuthenticateCoroutine in the view lifecycle's coroutine scope.
 */
package com.torrodex.coach.sportstrackingdata.fragment

import android.view.View
import androidx.lifecycle.lifecycleScope

class LaunchAuthOnClick(val fragment: IntroFragment) : Function1<View, Unit> {
    override fun invoke(it: View) {
        // launchWhenStarted suspends the work while the view is below STARTED.
        fragment.viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            fragment.AuthenticateCoroutine()
        }
    }
}
