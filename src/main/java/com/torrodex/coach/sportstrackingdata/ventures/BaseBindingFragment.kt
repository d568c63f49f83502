package com.torrodex.coach.sportstrackingdata.ventures

import androidx.databinding.ViewDataBinding
import com.torrodex.coach.sportstrackingdata.deleteequipment.BaseBindingFragment as HiltBindingFragment

/**
 * Binding fragment base whose subclasses name their layout through [layoutRes] and read the
 * binding through [requireBinding].
 */
abstract class BaseBindingFragment<B : ViewDataBinding> : HiltBindingFragment<B>() {

    abstract val layoutRes: Int

    /**
     * This is final, so subclasses can name their layout only through layoutRes.
     */
    final override val layoutId: Int
        get() = layoutRes

    /**
     * The binding of the current view; only valid between onCreateView and onDestroyView.
     */
    fun requireBinding(): B = binding
}
