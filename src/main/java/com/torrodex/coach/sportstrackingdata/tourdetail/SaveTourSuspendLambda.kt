/*
 * Saves a tour to history. It stores the bitmap under a fresh random id and copies the tour with
 * the returned reference, as text, as its snapshot. It then builds a TourEntity from that copy and
 * inserts it through the repository's tour DAO.
 */
package com.torrodex.coach.sportstrackingdata.tourdetail

import android.content.Context
import android.graphics.Bitmap
import com.torrodex.coach.sportstrackingdata.images.TourImageStorage
import com.torrodex.coach.sportstrackingdata.tour.Tour
import com.torrodex.coach.sportstrackingdata.tours2.TourRepository
import com.torrodex.ride.data.tours.database.TourEntity
import com.torrodex.ride.tour.detail.TourDetailViewModel
import java.util.UUID

internal class SaveTourSuspendLambda(
    val bitmap: Bitmap?,
    val context: Context,
    val tour: Tour,
    val viewModel: TourDetailViewModel,
) {

    suspend operator fun invoke() {

        val snapshotId = UUID.randomUUID().toString()
        // The image is saved under a randomly generated id, so each saved tour keeps its own
        // picture.
        val snapshot = tour.copy(
            snapShot = TourImageStorage.save(
                bitmap = bitmap,
                context = context,
                id = snapshotId
            ).toString()
        )

        // The cast throws ClassCastException if the use case's dao is not a TourRepository.
        val tourDao = viewModel.addTourToHistoryUseCase.dao as TourRepository
        // A null name, distance, elevation or snapshot is stored as an empty string, and the
        // timestamp is taken at save time.
        val tourEntity = TourEntity(
            id = null,
            points = snapshot.points,
            name = snapshot.name ?: "",
            distance = snapshot.distance ?: "",
            elevation = snapshot.elevation ?: "",
            pictureUri = snapshot.snapShot ?: "",
            timestamp = System.currentTimeMillis(),
            altitudeDataChart = snapshot.altitudeDataChart
        )
        tourDao.tourDao.insert(tourEntity)
    }
}
