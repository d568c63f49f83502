/*
 * Turns a GPX document picked by the user into a Tour and publishes the outcome to the tour detail
 * view model's state. Invoking it runs synchronously: it resolves the content from the Uri, parses
 * it with a Jackson XML mapper into a GpxDto, and converts it with toTour. The result then drives
 * a single state update. Missing input and any exception both end in the same error state, with
 * loading cleared and no data.
 */
package com.torrodex.coach.sportstrackingdata.tourdetail

import android.content.Context
import android.net.Uri
import com.torrodex.coach.sportstrackingdata.results2.DataResult
import com.torrodex.coach.sportstrackingdata.tours2.TourRepository
import com.torrodex.coach.sportstrackingdata.tours2.toTourDto as toTour
import com.torrodex.coach.sportstrackingdata.tour.Tour
import com.torrodex.ride.data.tours.GpxDto
import com.torrodex.ride.tour.detail.TourDetailViewModel
import com.fasterxml.jackson.databind.ObjectMapper
import com.fasterxml.jackson.databind.SerializationFeature
import com.fasterxml.jackson.dataformat.xml.JacksonXmlModule
import com.fasterxml.jackson.dataformat.xml.XmlMapper
import kotlinx.coroutines.flow.update

internal class LoadGpxLambda(
    private val uri: Uri?,
    private val context: Context?,
    private val viewModel: TourDetailViewModel,
    private val name: String?,
) {
    operator fun invoke() {
        if (uri != null && context != null) {
            // Reads the GPX file and maps it to a tour
            val result: DataResult<Tour> =
                try {
                    val content = TourRepository.resolveFilePath(context, uri)
                    val module = JacksonXmlModule()
                    // Without wrapper elements, repeated XML elements bind straight to the list
                    // fields of GpxDto.
                    module.setDefaultUseWrapper(false)
                    val mapper: ObjectMapper = XmlMapper(module)
                    mapper.enable(SerializationFeature.INDENT_OUTPUT)
                    val dto = mapper.readValue(content, GpxDto::class.java)
                    // A null dto throws here and is caught below, so it becomes a Failure like any
                    // parse error.
                    DataResult.Success(dto!!.toTour())
                } catch (e: Exception) {
                    e.printStackTrace()
                    DataResult.Failure(e.message)
                }

            when (result) {
                is DataResult.Success -> {
                    viewModel.state.update {
                        // The caller's name replaces any name read from the GPX, and
                        // isAlreadyImported false marks the tour as freshly read from a file.
                        it.copy(
                            data = result.data?.copy(name = name),
                            isLoading = false,
                            error = null,
                            isAlreadyImported = false
                        )
                    }
                }

                is DataResult.Failure -> {
                    // The exception message held in the Failure is dropped, and the state gets a
                    // fixed message instead.
                    viewModel.state.update {
                        it.copy(isLoading = false, data = null, error = "Une erreur est survenue")
                    }
                }
            }
        } else {
            viewModel.state.update {
                it.copy(isLoading = false, data = null, error = "Une erreur est survenue")
            }
        }
    }
}
