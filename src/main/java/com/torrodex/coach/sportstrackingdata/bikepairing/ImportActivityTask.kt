/*
 * Records a venture as an activity and reports the outcome as a Result2. It first awaits the
 * profile id, then reads the summary, locations and datastream from the request. It turns the
 * preferred device into equipment ids and awaits createActivity on the built StdActivityImport.
 * Any exception along the way becomes an ErrorResult instead of being thrown.
 */
package com.torrodex.coach.sportstrackingdata.bikepairing

import com.torrodex.coach.sportstrackingdata.StdException
import com.torrodex.coach.sportstrackingdata.connection.LocalVentureEntity as LocalVenture
import com.torrodex.coach.sportstrackingdata.entities.activities.post.StdActivityImport
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.rx3.await
import com.torrodex.coach.sportstrackingdata.result.ErrorResult
import com.torrodex.coach.sportstrackingdata.result.ErrorType
import com.torrodex.coach.sportstrackingdata.result.Result2
import com.torrodex.coach.sportstrackingdata.result.Success

import java.time.format.DateTimeFormatter

import kotlin.time.measureTimedValue

import org.joda.time.DateTime

class ImportActivityTask(
    private val importer: BikeEquipmentResolver,
) {

    suspend operator fun invoke(
        request: LocalVenture,
    ): Result2<Boolean> = try {

        // The returned profile id is not used, but the import only continues once this call
        // completes; if it fails, the catch block returns UNKNOWN.
        importer.stdStdUserProfileGateway.observeProfileId().await()

        val activitySummary = measureTimedValue {
            request.dataSummary
        }

        val activityLocations = measureTimedValue {
            request.dataLocation
        }

        val activityDatastream = measureTimedValue {
            request.dataStream
        }

        // firstOrNull takes only the first emitted device, or null if the flow completes without
        // emitting, and that value is passed on as is.
        val preferredEquipments = importer.preferencesManager.observeDevice().firstOrNull()

        val equipmentIds = importer.resolveEquipmentIds(preferredEquipments)

        importer.stdManager.activities.createActivity(
                StdActivityImport.Builder(
                    request.name,
                    DateTime.parse(request.startZonedDateTime.format(DateTimeFormatter.ISO_OFFSET_DATE_TIME)),
                    request.durationInMovement.inWholeSeconds,
                    381,
                    activitySummary.value.toMutableMap(),
                    907,
                )
                    .setLocations(activityLocations.value)
                    .setFullDatastream(activityDatastream.value)
                    .setEquipments(equipmentIds),
            ).await()
        Success(true)
    } catch (exception: Exception) {
        // A repeated import gets its own error type so callers can tell it apart, while every
        // other failure becomes UNKNOWN.
        if (exception is StdException.ActivityHasAlreadyBeenImported) {
            ErrorResult(ErrorType.ACTIVITY_HAS_ALREADY_BEEN_IMPORTED)
        } else {
            ErrorResult(ErrorType.UNKNOWN)
        }
    }
}
