/*
 * Renames the selected bike by saving a copy of the stored device built from the new name.
 */
package com.torrodex.coach.sportstrackingdata.bike10

import kotlinx.coroutines.flow.first
import com.torrodex.coach.sportstrackingdata.preferences.PreferenceStore
import com.torrodex.coach.sportstrackingdata.result.ErrorResult
import com.torrodex.coach.sportstrackingdata.result.ErrorType
import com.torrodex.coach.sportstrackingdata.result.Result2
import com.torrodex.coach.sportstrackingdata.result.Success

class BikeItemRenamer(private val preferencesManager: PreferenceStore) {

    suspend fun renameBike(name: String): Result2<Unit> {
        // With no device stored, no copy is made and NO_BIKE_FOUND is returned before anything is
        // saved.
        val renamedBikeItem = preferencesManager.observeDevice().first()
            ?.copy(name)
            ?: return (ErrorResult(ErrorType.NO_BIKE_FOUND))
        preferencesManager.saveDevice(renamedBikeItem)
        return Success(Unit)
    }
}
