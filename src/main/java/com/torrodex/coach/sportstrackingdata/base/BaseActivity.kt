/*
 * Base activity that shows fragments in a container view whose id each subclass supplies. It
 * places them by replacing (no back stack entry), by adding on top, by removing, or by adding with
 * a back stack entry. Back presses pop that stack until one entry is left. getDelegate hands out a
 * wrapper around the platform delegate, looked up per activity in a weakly held shared cache and
 * created on first use or after the old wrapper is collected.
 */
package com.torrodex.coach.sportstrackingdata.base

import android.annotation.SuppressLint
import android.os.Bundle
import androidx.fragment.app.Fragment
import com.torrodex.coach.sportstrackingdata.compat.ActivityDelegateWrapper
import com.torrodex.coach.sportstrackingdata.compat.CompatDelegate
import com.torrodex.coach.sportstrackingdata.wrapping.WeakWrapper
import com.torrodex.coach.sportstrackingdata.wrapping.WrapperConfig
import java.lang.ref.WeakReference

abstract class BaseActivity : androidx.appcompat.app.AppCompatActivity() {

    @SuppressLint("SourceLockedOrientationActivity")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        CompatDelegate.applyDefaults()
    }

    /**
     * View id of the container that commitFragment, addFragment and replaceFragment put fragments
     * into; it must exist in the subclass layout or the commit fails when it runs.
     */
    abstract val containerId: Int

    companion object {

        @JvmStatic
        fun commitFragment(baseActivity: BaseActivity, fragment: Fragment) {
            val fragmentTransaction = baseActivity.supportFragmentManager.beginTransaction()
            fragmentTransaction
                .setReorderingAllowed(true)
                .replace(baseActivity.containerId, fragment, null)
                .commit()
        }
    }

    /**
     * Final, so every caller of getDelegate, including the base class, gets the cached wrapper.
     */
    final override fun getDelegate(): CompatDelegate {

        // Fetched on every call, even when a cached wrapper is returned below.
        val delegate = super.getDelegate()

        // one wrapped delegate per activity, kept weakly
        return WeakWrapper.cache[this]?.get()

            ?: run {
                val wrapper = ActivityDelegateWrapper(delegate, this@BaseActivity, WrapperConfig.DEFAULT)

                // If the wrapper is collected, a later call finds a cleared reference and builds a
                // new wrapper around the current platform delegate.
                WeakWrapper.cache[this@BaseActivity] = WeakReference(wrapper)

                wrapper
            }
    }

    /**
     * Shows the fragment in the activity's container in place of the current one, without a back
     * stack entry.
     */
    fun commitFragment(fragment: Fragment) {
        commitFragment(this, fragment)
    }

    /**
     * Shows the fragment in the given container view of the activity, in place of the fragment
     * shown there before.
     */
    fun replaceInScrollableFragment(containerViewId: Int, fragment: Fragment) {
        supportFragmentManager.beginTransaction()
            .setReorderingAllowed(true)
            .replace(containerViewId, fragment, null)
            .commit()
    }

    @Suppress("unused")
    fun addFragment(fragment: Fragment) {
        // Stacks the fragment over the one already in the container with no back stack entry, so
        // only removeFragment takes it off again.
        with((supportFragmentManager.beginTransaction())) {
            setReorderingAllowed(true)
            add(containerId, fragment)
            commit()
        }
    }

    /**
     * Takes the fragment off the screen; fragments under it in the container show again.
     */
    fun removeFragment(fragment: Fragment) {
        with((supportFragmentManager.beginTransaction())) {
            setReorderingAllowed(true)
            remove(fragment)
            commit()
        }
    }

    /**
     * Adds rather than replaces, so earlier fragments stay underneath, and records a back stack
     * entry that onBackPressed can pop.
     */
    open fun replaceFragment(fragment: Fragment) {
        with((supportFragmentManager.beginTransaction())) {

            setReorderingAllowed(true)

            addToBackStack(null)

            add(containerId, fragment, null)

            commit()
        }
    }

    override fun onBackPressed() {
        // With two entries, the first back press pops to one entry; the next goes to the default
        // handling, so the first added entry is never popped here.
        if (supportFragmentManager.backStackEntryCount > 1) {
            supportFragmentManager.popBackStack()
        } else {
            super.onBackPressed()
        }
    }
}
