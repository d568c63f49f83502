/*
 * Invokes the stored lambda on every click, whatever view is passed in.
 */
package com.torrodex.coach.sportstrackingdata.care

import android.view.View

class SecondButtonClickListener(val secondButtonClicked: () -> Unit) : View.OnClickListener {
    override fun onClick(view: View?) {
        secondButtonClicked.invoke()
    }
}
