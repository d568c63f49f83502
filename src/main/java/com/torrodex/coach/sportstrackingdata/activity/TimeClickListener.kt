/*
 * Click handler, usable as a (View) -> Unit, that saves TIME as the favourite stat and then closes
 * the activity.
 */
package com.torrodex.coach.sportstrackingdata.activity

import android.view.View
import androidx.lifecycle.lifecycleScope
import com.torrodex.ebike.ui.statistic.SelectFavoriteStatActivity
import com.torrodex.ebike.unsorted.views.StatCardView
import kotlinx.coroutines.launch

class TimeClickListener(
    private val activity: SelectFavoriteStatActivity,
) : Function1<View, Unit> {
    override fun invoke(it: View) {
        activity.lifecycleScope.launch {
            with(activity) {
                viewModel.saveFavoriteStat(StatCardView.CardType.TIME)
                // Runs only after saveFavoriteStat returns, so a save that throws leaves the
                // screen open.
                finish()
            }
        }
    }
}
