/*
 * Marks the current favourite stat by giving its card a filled star icon. The card-to-type pairing
 * matches StatCardsBinder, where elevationCard shows TIME and durationCard shows INCLINATION.
 */
package com.torrodex.coach.sportstrackingdata.activity

import com.torrodex.ebike.R
import com.torrodex.ebike.ui.statistic.SelectFavoriteStatActivity
import com.torrodex.ebike.unsorted.views.StatCardView

class FavoriteStarIconSetter(
    private val activity: SelectFavoriteStatActivity,
) : Function1<StatCardView.CardType?, Unit> {

    override fun invoke(favoriteCard: StatCardView.CardType?) {
        with(activity) {
            // A null or other favourite matches no branch and changes no icon. No card's icon is
            // reset here, so a star set earlier stays.
            when (favoriteCard) {
                StatCardView.CardType.DISTANCE -> {
                    binding.distanceCard.setIcon(R.drawable.ic_vtmn_star_fill)
                }

                StatCardView.CardType.TIME -> {
                    binding.elevationCard.setIcon(R.drawable.ic_vtmn_star_fill)
                }

                StatCardView.CardType.INCLINATION -> {
                    binding.durationCard.setIcon(R.drawable.ic_vtmn_star_fill)
                }

                else -> {
                    //nothing
                }
            }
        }
    }
}
