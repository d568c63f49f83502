package com.torrodex.coach.sportstrackingdata.button

import android.content.Context
import android.util.AttributeSet
import com.torrodex.ebike.R
import com.google.android.material.button.MaterialButton

// The style attribute is fixed; defStyleAttr only completes the usual view constructor shape.
open class PrimaryReversedButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int = 0,
) :
    MaterialButton(context, attrs, R.attr.vtmnButtonPrimaryReversedMediumStyle){
}
