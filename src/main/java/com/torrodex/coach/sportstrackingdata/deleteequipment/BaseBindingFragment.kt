package com.torrodex.coach.sportstrackingdata.deleteequipment

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.os.Bundle
import android.view.LayoutInflater
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider
import com.torrodex.coach.sportstrackingdata.bluetooth4.BluetoothFragment
import dagger.hilt.android.flags.FragmentGetContextFix
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.internal.GeneratedComponentManager
import dagger.hilt.internal.Preconditions

/**
 * Base of the binding fragments of the dashboard screens: wraps the context in the fragment's
 * component context and takes its view models from the application's view model factories. These
 * fragments have no injected members, so nothing is injected on attach.
 */
abstract class BaseBindingFragment<B : ViewDataBinding> : BluetoothFragment<B>(), GeneratedComponentManager<Any> {

    /**
     * Volatile so the unlocked first read in generatedComponent sees a manager only once it is
     * fully assigned.
     */
    @Volatile
    private var componentManager: FragmentComponentManager? = null

    private var componentContext: ContextWrapper? = null

    // Whether getContext() may return the wrapper while the fragment itself has no context.
    private var hasBaseContext = false

    /**
     * A private lock, so no outside code can hold it and delay component creation.
     */
    private val componentLock = Any()

    override fun generatedComponent(): Any {
        // The second check under the lock keeps two threads from both creating a manager.
        val manager = componentManager ?: synchronized(componentLock) {
            componentManager ?: FragmentComponentManager(this).also { componentManager = it }
        }
        // The manager builds the component on the first call and returns that same one afterwards.
        return manager.generatedComponent()
    }

    override fun getContext(): Context? {
        // Null before attach, and after detach unless the get-context fix is disabled; otherwise
        // always the component wrapper.
        if (super.getContext() == null && !hasBaseContext) {
            return null
        }
        ensureComponentContext()
        return componentContext
    }

    /**
     * View models come from Hilt's factory, which falls back to the superclass factory for those
     * it does not provide.
     */
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getFragmentFactory(this, super.defaultViewModelProviderFactory)

    override fun onAttach(context: Context) {
        super.onAttach(context)
        ensureComponentContext()
    }

    @Suppress("DEPRECATION")
    override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        val wrapper = componentContext
        // The wrapper is made once and never cleared, so attaching again to another activity fails
        // here rather than keep a context of the old one.
        Preconditions.checkState(
            wrapper == null || FragmentComponentManager.findActivity(wrapper) === activity,
            "onAttach called multiple times with different Context! Hilt Fragments should not be retained."
        )
        ensureComponentContext()
    }

    override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater {
        val layoutInflater = super.onGetLayoutInflater(savedInstanceState)
        // The inflater is cloned on the component wrapper, so views the fragment inflates get that
        // context.
        return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this))
    }

    private fun ensureComponentContext() {
        // Made only on the first attach; later attaches reuse the same wrapper.
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this)
            // Read from the base context of that first attach only.
            hasBaseContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext())
        }
    }
}
