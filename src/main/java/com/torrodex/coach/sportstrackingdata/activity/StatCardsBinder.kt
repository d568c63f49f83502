/*
 * Fills the three stat cards from one StatCardData, makes each visible, then hides the progress
 * bar. elevationCard carries TIME and durationCard carries INCLINATION, the same pairing
 * FavoriteStarIconSetter uses for the star.
 */
package com.torrodex.coach.sportstrackingdata.activity

import android.view.View
import com.torrodex.ebike.ui.statistic.SelectFavoriteStatActivity
import com.torrodex.ebike.unsorted.core.models.StatCardData
import com.torrodex.ebike.unsorted.views.StatCardView

class StatCardsBinder(
    private val activity: SelectFavoriteStatActivity,
) : Function1<StatCardData, Unit> {
    override fun invoke(data: StatCardData) {
        with(activity) {
            binding.distanceCard.setData(
                StatCardView.CardType.DISTANCE, data.distanceData,
            )
            binding.distanceCard.visibility = View.VISIBLE

            binding.elevationCard.setData(
                StatCardView.CardType.TIME, data.timeData,
            )
            binding.elevationCard.visibility = View.VISIBLE

            binding.durationCard.setData(
                StatCardView.CardType.INCLINATION, data.inclinationData,
            )
            binding.durationCard.visibility = View.VISIBLE

            // Hidden last, after all three cards are filled and visible, so the loading indicator
            // goes away only once every card shows data.
            binding.progressBar.visibility = View.GONE
        }
    }
}
