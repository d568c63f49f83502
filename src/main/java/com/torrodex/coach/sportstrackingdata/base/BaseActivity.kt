package com.torrodex.coach.sportstrackingdata.base

import android.annotation.SuppressLint
import android.os.Bundle
import androidx.fragment.app.Fragment
import com.torrodex.coach.sportstrackingdata.bluetooth4.BluetoothFragment
import com.torrodex.coach.sportstrackingdata.compat.ActivityDelegateWrapper
import com.torrodex.coach.sportstrackingdata.compat.CompatDelegate
import com.torrodex.coach.sportstrackingdata.wrapping.WeakWrapper
import com.torrodex.coach.sportstrackingdata.wrapping.WrapperConfig
import java.lang.ref.WeakReference

abstract class BaseActivity : com.torrodex.coach.sportstrackingdata.compat.CompatActivity() {

    @SuppressLint("SourceLockedOrientationActivity")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        CompatDelegate.applyDefaults()
    }

    /**
     * Container used by commitFragment and replaceFragment; subclasses must return a view id
     * present in their layout.
     */
    abstract fun getContainerId(): Int

    companion object {

        @JvmStatic
        fun commitFragment(baseActivity: BaseActivity, fragment: BluetoothFragment) {
            val fragmentTransaction = baseActivity.supportFragmentManager.beginTransaction()
            fragmentTransaction
                .setReorderingAllowed(true)
                .replace(baseActivity.getContainerId(), fragment, null)
                .commit()
        }
    }

    /**
     * Returns one wrapper per activity from the cache; it is rebuilt if the weak reference has
     * been cleared.
     */
    final override fun getDelegate(): CompatDelegate {

        val delegate = super.getDelegate()

        // one wrapped delegate per activity, kept weakly
        return WeakWrapper.cache[this]?.get()

            ?: run {
                val wrapper = ActivityDelegateWrapper(delegate, this@BaseActivity, WrapperConfig.DEFAULT)

                WeakWrapper.cache[this@BaseActivity] = WeakReference(wrapper)

                wrapper
            }
    }

    @Suppress("unused")
    fun addFragment(fragment: Fragment) {
        with((supportFragmentManager.beginTransaction())) {
            setReorderingAllowed(true)
            m(fragment)
            commit()
        }
    }

    /**
     * Adds on top of the existing fragment and records a back stack entry, so back pops it off
     * again.
     */
    fun replaceFragment(fragment: BluetoothFragment) {
        with((supportFragmentManager.beginTransaction())) {

            setReorderingAllowed(true)

            addToBackStack(null)

            add(getContainerId(), fragment, null)

            commit()
        }
    }

    override fun onBackPressed() {
        // Keeps the last back stack entry in place; with one entry or none, back goes to the
        // activity.
        if (supportFragmentManager.backStackEntryCount > 1) {
            supportFragmentManager.popBackStack()
        } else {
            super.onBackPressed()
        }
    }
}
