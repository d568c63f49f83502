/*
 * Click handler, usable as a (View) -> Unit, that ignores the clicked view and finishes the
 * activity.
 */
package com.torrodex.coach.sportstrackingdata.activity

import android.view.View
import com.torrodex.ebike.ui.statistic.SelectFavoriteStatActivity

class CloseClickListener(
    private val activity: SelectFavoriteStatActivity,
) : Function1<View, Unit> {
    override fun invoke(it: View) {
        activity.finish()
    }
}
