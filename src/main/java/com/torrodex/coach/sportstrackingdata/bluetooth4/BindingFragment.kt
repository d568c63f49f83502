/*
 * Gives dialog fragments a data-binding view: a subclass supplies layoutId, and the final
 * onCreateView inflates that layout into binding. Subclasses may read binding only after
 * onCreateView has run.
 */
package com.torrodex.coach.sportstrackingdata.bluetooth4

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding

abstract class BindingFragment<B : ViewDataBinding> : DialogFragment() {
    lateinit var binding: B

    abstract val layoutId: Int

    final override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflating with attachToRoot false leaves attaching the root to the container to the
        // fragment manager.
        binding = DataBindingUtil.inflate(
            LayoutInflater@ layoutInflater,
            layoutId,
            container,
            false,
            null,
        )

        return binding.root
    }
}
