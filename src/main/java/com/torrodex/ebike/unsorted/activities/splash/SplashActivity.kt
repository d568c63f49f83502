/*
 * Shows the splash screen: it inflates its binding, sets it as content and, on a first creation
 * only, adds a SplashFragment through the base class.
 */
package com.torrodex.ebike.unsorted.activities.splash

import android.os.Bundle
import com.torrodex.coach.sportstrackingdata.databinding.SplashBinding
import com.torrodex.coach.sportstrackingdata.dialogbase.SplashFragment
import com.torrodex.coach.sportstrackingdata.splashbase.SplashBaseActivity
import com.torrodex.ebike.R

class SplashActivity : SplashBaseActivity() {

    /**
     * Inflation happens on first access, in onCreate; LazyThreadSafetyMode.NONE skips locking, so
     * it must only be read from the main thread.
     */
    private val binding : SplashBinding by lazy(LazyThreadSafetyMode.NONE) {
        SplashBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        // A restored activity gets its fragment back from saved state, so adding one here would
        // stack two.
        if (savedInstanceState == null)
            addFragment(SplashFragment())
    }
    override val containerId: Int = R.id.fragment_container_splash_activity
}
