/*
 * Builds monthly stat cards for distance, total duration and ascent, and tracks which card the
 * user marked as favourite. observeFavoriteStat starts two coroutines: one pages through every
 * sumup, groups them by data type and posts the three cards to statCards; the other maps each
 * stored statistics preference to a card type on favoriteStat. statMediator takes both LiveData as
 * sources. saveFavoriteStat writes the chosen card's code back to the preferences.
 */
package com.torrodex.ebike.unsorted.viewmodels.dashboard

import com.torrodex.coach.sportstrackingdata.bluetooth4.TrackingViewModel
import kotlinx.coroutines.launch
import kotlinx.coroutines.Dispatchers
import com.torrodex.coach.sportstrackingdata.coroutine.runSafely as safeSuspend
import com.torrodex.coach.sportstrackingdata.dashboard.StatCardValueSelector
import com.torrodex.coach.sportstrackingdata.entities.user.sumup.StdSumup
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.ensureActive
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.torrodex.coach.sportstrackingdata.logging.Logger
import com.torrodex.coach.sportstrackingdata.manager.param.SumupFilter
import com.torrodex.coach.sportstrackingdata.nn.Metric
import com.torrodex.coach.sportstrackingdata.preferences.PreferenceStore
import com.torrodex.coach.sportstrackingdata.analytics4.AnalyticsTracker
import com.torrodex.coach.sportstrackingdata.uiutils.CombineLatestInvoker
import com.torrodex.coach.sportstrackingdata.uiutils.CombineLatestInvoker2
import com.torrodex.coach.sportstrackingdata.userdataexport.SumupsFetchAction
import com.torrodex.coach.sportstrackingdata.userdataexport.UserDataDependencies
import com.torrodex.ebike.unsorted.core.models.StatCardData
import com.torrodex.ebike.unsorted.core.models.StatCardValues
import com.torrodex.ebike.unsorted.views.StatCardView
import com.torrodex.ebike.unsorted.views.StatCardView.CardType
import com.torrodex.ride.data.preference.model.StatsPreference
import kotlin.coroutines.coroutineContext
import kotlin.math.min
import kotlin.math.roundToInt
import org.joda.time.YearMonth

class SelectFavoriteStatViewModel(
        trackEventUseCase: AnalyticsTracker,
        private val stdManager: UserDataDependencies,
        private val preferencesManager: PreferenceStore
) : TrackingViewModel<DashboardState>(trackEventUseCase) {

    /**
     * Stays null until the preference flow delivers its first value; values are posted from a
     * coroutine, so they land asynchronously.
     */
    val favoriteStat = MutableLiveData<StatCardView.CardType?>(null)

    internal val statCards = MutableLiveData<StatCardData>()

    /** The three stat cards, once computed. */
    val statCardsSource: androidx.lifecycle.LiveData<StatCardData> get() = statCards

    /** The favourite card type, read from the preferences. */
    val favoriteStatSource: androidx.lifecycle.LiveData<StatCardView.CardType?> get() = favoriteStat

    // Recombines whenever either the favorite card type or the card data changes
    val statMediator = MediatorLiveData<Pair<CardType?, StatCardValues?>>().apply {
        addSource(favoriteStat, CombineLatestInvoker(this, StatCardValueSelector, favoriteStat, statCards))
        addSource(statCards, CombineLatestInvoker2(this, StatCardValueSelector, favoriteStat, statCards))
    }

    /**
     * Compares this calendar month with the previous one for a single metric, finding sumups by
     * the metric's id. Example: last month 200 and this month 150 give a gap of 50 and progress
     * 75; this month 250 gives 125 capped to 100 and a gap of -50.
     */
    internal fun buildStatCardValues(sumups: Map<Short, List<StdSumup>>, metric: Metric): StatCardValues {

        val currentYYYYMM = SumupFilter.formatYearMonth(YearMonth.now())
        val lastMonthYYYYMM = SumupFilter.formatYearMonth(YearMonth.now().minusMonths(1))

        // A missing metric or month counts as 0; if several sumups share a period, the first in
        // the list wins.
        val lastValue: Int = sumups[metric.id]?.firstOrNull { it.period == lastMonthYYYYMM }?.value ?: 0

        val current: Int = sumups[metric.id]?.firstOrNull { it.period == currentYYYYMM }?.value ?: 0
        // With nothing last month there is no base to compare against, so progress shows as full.
        val progress: Int = if (lastValue > 0) min(100, (current.toFloat() / lastValue * 100).roundToInt()) else 100

        return StatCardValues(current, lastValue - current, progress)
    }

    // Loads every page of sumups; on failure the items loaded so far are returned
    internal suspend fun fetchAllSumups(): List<StdSumup> {
        val allItems = mutableListOf<StdSumup>()
        try {
            // Pages start at 1; null means there is no further page.
            var nextPage: Int? = 1
            while (true) {
                // A null result from the wrapped call also ends the loop, keeping the pages
                // already added.
                val sumupResponse = safeSuspend(Dispatchers.IO, SumupsFetchAction(stdManager, nextPage ?: break)::invoke)
                        ?: break
                allItems.addAll(sumupResponse.items)
                nextPage = sumupResponse.pagination.nextPage?.toInt()
                // Ends once the response reports no next page.
                if (sumupResponse.pagination.nextPage == null) break
            }
        } catch (e: Exception) {
            // Rethrows if the coroutine was cancelled, so cancellation is not logged and swallowed
            // like other failures.
            coroutineContext.ensureActive()
            Logger.instance.log(e)
        }
        return allItems
    }

     fun observeFavoriteStat() {
         // Runs on IO, which is why the result is posted rather than set.
         viewModelScope.launch(Dispatchers.IO) {
             val allSumups: List<StdSumup> = fetchAllSumups()

             // Keys by data type id, which buildStatCardValues matches against each Metric's id.
             val monthlyCalculatedSumups: Map<Short, List<StdSumup>> = allSumups.groupBy { it.dataTypeId }
             // Arguments go in the order distance, total duration, ascent.
             statCards.postValue(StatCardData(buildStatCardValues(monthlyCalculatedSumups, Metric.DISTANCE), buildStatCardValues(monthlyCalculatedSumups, Metric.TOTAL_DURATION),
                     buildStatCardValues(monthlyCalculatedSumups, Metric.ASCENT)))
         }
         // Collects the statistics preference while the flow emits and viewModelScope is alive;
         // flowOn moves only the upstream work to IO.
         viewModelScope.launch {

             preferencesManager.getStatisticsFlow()
                     .flowOn(Dispatchers.IO)
                     .collect {

                         // Any code other than inclination or time, including an unknown one,
                         // falls back to the distance card.
                         favoriteStat.postValue(when (it.favoriteCardTypeCode) {
                             CardType.INCLINATION.code -> CardType.INCLINATION
                             CardType.TIME.code -> CardType.TIME
                             else -> CardType.DISTANCE
                         })
                     }
         }
     }


    /**
     * Stores only the card's code, which observeFavoriteStat maps back to a card type.
     */
    suspend fun saveFavoriteStat(favoriteCard: CardType) {
        val statsPref = StatsPreference(favoriteCard.code)
        preferencesManager.saveStatistics(statsPref)
    }

}
