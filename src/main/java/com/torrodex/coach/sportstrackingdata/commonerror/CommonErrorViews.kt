/*
 * Fills a shared error panel binding for two failure cases, no internet and unknown error, which
 * differ only in the title string. Each call makes the panel container visible, sets the error
 * image and shows a try-again button whose click runs the caller's callback. The object below
 * forwards to these top-level functions so callers can reach them through an object name.
 */
package com.torrodex.coach.sportstrackingdata.commonerror

import android.content.Context
import android.view.View
import com.torrodex.coach.sportstrackingdata.databinding.CommonErrorBinding
import com.torrodex.coach.sportstrackingdata.uiutils.setOnSafeClickListener
import com.torrodex.ebike.R

fun showNoInternetError(context: Context, binding: CommonErrorBinding, onClickListener: () -> Unit) {
    binding.commonErrorConstraintLayout.visibility = View.VISIBLE
    binding.commonErrorTitle.text = context.getString(R.string.activities_list_error_no_internet)
    binding.commonErrorImage.setImageResource(R.drawable.ic_error)
    binding.commonErrorButtonAction.apply {
        text = context.getString(R.string.try_again)
        visibility = View.VISIBLE
        setOnSafeClickListener { onClickListener() }
    }
}

fun showUnknownError(context: Context, binding: CommonErrorBinding, onClickListener: () -> Unit) {
    binding.commonErrorConstraintLayout.visibility = View.VISIBLE
    binding.commonErrorTitle.text = context.getString(R.string.activities_list_unknown_error)
    binding.commonErrorImage.setImageResource(R.drawable.ic_error)
    binding.commonErrorButtonAction.apply {
        text = context.getString(R.string.try_again)
        visibility = View.VISIBLE
        setOnSafeClickListener { onClickListener() }
    }
}

/**
 * The error panels, for callers that name them through CommonErrorViews.
 */
object CommonErrorViews {
    /**
     * The fully qualified name is needed because, inside the object, an unqualified call would
     * resolve to this member itself and recurse without end.
     */
    fun showNoInternetError(context: Context, binding: CommonErrorBinding, onClickListener: () -> Unit) =
        com.torrodex.coach.sportstrackingdata.commonerror.showNoInternetError(context, binding, onClickListener)

    fun showUnknownError(context: Context, binding: CommonErrorBinding, onClickListener: () -> Unit) =
        com.torrodex.coach.sportstrackingdata.commonerror.showUnknownError(context, binding, onClickListener)
}
