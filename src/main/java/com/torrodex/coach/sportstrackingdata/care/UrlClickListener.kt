package com.torrodex.coach.sportstrackingdata.care

import android.view.View

// OnClickListener delegating to a Kotlin lambda
class UrlClickListener(val onUrlClicked: () -> Unit) : View.OnClickListener {

    /**
     * The clicked view is not passed on; the lambda takes no arguments.
     */
    override fun onClick(view: View?) {
        onUrlClicked()
    }

}
