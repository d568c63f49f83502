package com.torrodex.coach.sportstrackingdata.venture3

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment

/**
 * Base of the venture detail pages: inflates the data-binding layout the page names and keeps its
 * binding. The view models come from the host activity.
 */
abstract class VentureFragment<B : ViewDataBinding> : Fragment() {

    /**
     * Set in onCreateView. Reading it earlier throws, and after onDestroyView it still holds the
     * old view's binding.
     */
    lateinit var binding: B

    /** The layout of the page. */
    abstract fun getLayoutResource(): Int

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // false leaves adding the root to container to the fragment manager.
        binding = DataBindingUtil.inflate(inflater, getLayoutResource(), container, false)
        // This uses the view's lifecycle, so bound LiveData stops updating once the view is
        // destroyed.
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }
}
