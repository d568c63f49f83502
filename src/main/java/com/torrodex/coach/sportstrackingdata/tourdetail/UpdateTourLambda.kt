/*
 * Renames a tour and stores its picture, then refreshes the detail state. It suspends while the
 * bitmap is saved, so callers must run it in a coroutine.
 */
package com.torrodex.coach.sportstrackingdata.tourdetail

import android.content.Context
import android.graphics.Bitmap
import com.torrodex.coach.sportstrackingdata.images.TourImageStorage
import com.torrodex.coach.sportstrackingdata.tour.Tour
import com.torrodex.ride.tour.detail.TourDetailViewModel
import kotlinx.coroutines.flow.update

internal class UpdateTourLambda(
    private val bitmap: Bitmap?,
    private val context: Context,
    private val tour: Tour,
    private val viewModel: TourDetailViewModel,
    private val newName: String,
) {
    suspend operator fun invoke() {
        // Stores the tour picture under the tour id before saving the renamed tour
        val imageUri = TourImageStorage.saveBitmap(bitmap, context, tour.id ?: "")
        viewModel.updateTourUseCase(tour.copy(snapShot = imageUri.toString()), newName)
        viewModel.state.update {
            // The state gets a copy with only the new name, so its snapShot keeps the value from
            // before this call.
            it.copy(isLoading = false, data = tour.copy(name = newName), error = null)
        }
    }
}
