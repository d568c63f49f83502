/*
 * Looks up the stat card values that match a card type within a StatCardData and returns them
 * paired with that type.
 */
package com.torrodex.coach.sportstrackingdata.dashboard

import com.torrodex.ebike.unsorted.core.models.StatCardData
import com.torrodex.ebike.unsorted.core.models.StatCardValues
import com.torrodex.ebike.unsorted.views.StatCardView.CardType as Type
import com.torrodex.ebike.unsorted.views.StatCardView.CardType.DISTANCE
import com.torrodex.ebike.unsorted.views.StatCardView.CardType.INCLINATION
import com.torrodex.ebike.unsorted.views.StatCardView.CardType.TIME

internal object StatCardValueSelector : Function2<Type?, StatCardData?, Pair<Type?, StatCardValues?>> {
  /**
   * The type always comes back as the first element. The second element is null when either
   * argument is null; for example, (TIME, null) gives TIME to null. The when has no else, so
   * adding a CardType constant breaks compilation until a branch is added.
   */
  override fun invoke(type: Type?, card: StatCardData?): Pair<Type?, StatCardValues?> = type to when (type) {
    null -> null
    DISTANCE -> card?.distanceData
    INCLINATION -> card?.inclinationData
    TIME -> card?.timeData
  }
}
