package com.torrodex.coach.sportstrackingdata.tours

import com.torrodex.coach.sportstrackingdata.tour.Tour
import com.torrodex.coach.sportstrackingdata.tours2.TourRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.withContext

/**
 * Tours history: the saved tours, newest first.
 */
class TourSelector(val repository: TourRepository) {
    operator fun invoke(): Flow<List<Tour>> = repository.getTours()
}

/**
 * Whether the tours feature, and so the GPX import, is available.
 */
class TourListProvider(val repository: TourRepository) {
    /**
     * Runs on the IO dispatcher, so the check can be made from the main thread.
     */
    suspend operator fun invoke(): Boolean = withContext(Dispatchers.IO) { repository.isToursFeatureAvailable() }
}

/**
 * Renames a saved tour; a tour without id is not saved and is left alone.
 */
class TourUpdateUseCase(val repository: TourRepository) {
    suspend operator fun invoke(tour: Tour, name: String) {
        // The id is checked before switching dispatchers; an unsaved tour returns at once without
        // touching the repository.
        val id = tour.id ?: return
        withContext(Dispatchers.IO) { repository.renameTour(id, name) }
    }
}

/**
 * Deletes a saved tour from the history; a tour without id is not saved and is left alone.
 */
class TourRefreshUseCase(val repository: TourRepository) {
    suspend operator fun invoke(tour: Tour) {
        // As with renaming: no id, nothing to delete.
        val id = tour.id ?: return
        withContext(Dispatchers.IO) { repository.deleteTour(id) }
    }
}

/**
 * Source of the GPX files read by the tour detail.
 */
class TourGpxSource(val repository: TourRepository)

/**
 * Adds tours to the history through its repository.
 */
class TourSummaryProvider(val dao: TourRepository)
