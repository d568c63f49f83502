package com.torrodex.coach.sportstrackingdata.settings

import androidx.databinding.ViewDataBinding
import com.torrodex.coach.sportstrackingdata.deleteequipment.BaseBindingFragment as HiltBindingFragment

/**
 * Binding fragment base whose subclasses name their layout through [layoutResId].
 */
abstract class BaseBindingFragment<B : ViewDataBinding> : HiltBindingFragment<B>() {

    abstract val layoutResId: Int

    /**
     * Final so subclasses give their layout only through layoutResId and cannot override it here.
     */
    final override val layoutId: Int
        get() = layoutResId
}
