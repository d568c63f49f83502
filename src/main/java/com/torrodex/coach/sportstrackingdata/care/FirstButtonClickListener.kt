/*
 * Runs the stored lambda on every click and ignores which view was clicked.
 */
package com.torrodex.coach.sportstrackingdata.care

import android.view.View

class FirstButtonClickListener(val firstButtonClicked: () -> Unit) : View.OnClickListener {
    override fun onClick(view: View?) {
        firstButtonClicked.invoke()
    }
}
