/*
 * Rebuilds the bike detail info list from each emitted bike data value and writes it into the view
 * model state. The list starts with the image row and the connection state row. Four sections
 * follow: bike, statistics, display and battery. Each section has a title, a start marker, its
 * rows with the final one flagged isLast, and an end marker. Missing or placeholder values are
 * shown as "--", and loading is cleared after every emission.
 */
package com.torrodex.coach.sportstrackingdata.bikedetail2

import com.torrodex.coach.sportstrackingdata.nm.BikeDataBusiness
import com.torrodex.coach.sportstrackingdata.ebikeinfo.EBikeInfo
import com.torrodex.coach.sportstrackingdata.ebikeinfo.EBikeInfoConnectionState
import com.torrodex.coach.sportstrackingdata.ebikeinfo.EBikeInfoImage
import com.torrodex.coach.sportstrackingdata.ebikeinfo.EBikeInfoItem
import com.torrodex.coach.sportstrackingdata.ebikeinfo.EBikeInfoNone as EBikeInfoSectionEnd
import com.torrodex.coach.sportstrackingdata.ebikeinfo.EBikeInfoUnknown as EBikeInfoSectionStart
import com.torrodex.coach.sportstrackingdata.ebikeinfo.EBikeInfoTitle
import com.torrodex.ebike.R
import com.torrodex.ebike.ui.bikedetail.viewmodel.BikeDetailViewModel
import kotlinx.coroutines.flow.FlowCollector
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * showFormattedDate feeds the connection state row and is also stored as isDevicePaired.
 */
class BikeInfoCollector<in T>(private val viewModel: BikeDetailViewModel, private val showFormattedDate: Boolean ) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // A null value skips the whole list build, and only the final loading update at the end
        // runs.
        val bikeDataBusiness = value as BikeDataBusiness?
        bikeDataBusiness?.apply {
            with(viewModel) {
                val bikeInfo = mutableListOf<EBikeInfoItem>()
                // These are qualified with this@apply so the names come from the emitted value,
                // not from the view model receiver of the enclosing with.
                val bikeItem = this@apply.bikeItem
                val bikeData = this@apply.bikeData

                bikeInfo.add(EBikeInfoImage(bikeItem.image))
                bikeInfo.add(EBikeInfoConnectionState(bikeData.formattedDate, showFormattedDate))

                // Bike section
                bikeInfo.add(EBikeInfoTitle(R.string.bike_ID_bike_title))
                // Each start marker and its matching end marker bracket the rows of one section,
                // and the renderer sees them as list items like any other row.
                bikeInfo.add(EBikeInfoSectionStart)
                bikeInfo.add(EBikeInfo(R.string.bike_ID_bike_model_name, bikeItem.commercialName))
                val purchaseDate = bikeItem.purchaseDate
                // A value shaped like yyyy-MM-dd'T'HH:mm:ss is parsed and printed as dd/MM/yyyy.
                // Null or empty values skip parsing and show "--".
                val purchaseDateText = if (!purchaseDate.isNullOrEmpty()) {
                    try {
                        // The formatters use the default locale and are created anew on each
                        // emission.
                        val format = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.getDefault())
                        SimpleDateFormat("dd/MM/yyyy", Locale.getDefault()).format(format.parse(purchaseDate))
                    } catch (e: Exception) {
                        // A failed parse is reported with the epc and apic code so the bike can be
                        // identified. The row is still added, showing "--".
                        errorReporter.report(
                            Throwable("Bad purchase date format epc : ${bikeItem.epc} apic : ${bikeItem.apicCode}", e)
                        )
                        "--"
                    }
                } else {
                    "--"
                }
                bikeInfo.add(EBikeInfo(R.string.bike_ID_bike_purchase_date, purchaseDateText))
                bikeInfo.add(EBikeInfo(R.string.bike_ID_bike_apic_number, bikeItem.apicCode, isLast = true))
                bikeInfo.add(EBikeInfoSectionEnd)

                // Statistics section, odometer is shown in kilometers
                bikeInfo.add(EBikeInfoTitle(R.string.bike_ID_statistics_title))
                bikeInfo.add(EBikeInfoSectionStart)
                // The value goes through toString and toIntOrNull, so a decimal string or a number
                // beyond Int range becomes 0. Integer division then truncates, so 12345 shows "12"
                // and 999 shows "0".
                val totalOdometer = bikeData.totalOdometer?.toString()?.toIntOrNull() ?: 0
                bikeInfo.add(
                    EBikeInfo(
                        R.string.bike_ID_statistics_distance,
                        (totalOdometer / 1000).toString(),
                        unit = R.string.ride_live_performances_distance_unit,
                        isLast = true
                    )
                )
                bikeInfo.add(EBikeInfoSectionEnd)

                // Display section
                bikeInfo.add(EBikeInfoTitle(R.string.bike_ID_display_title))
                bikeInfo.add(EBikeInfoSectionStart)
                // The display versions are passed through unchanged, without the "--" substitution
                // the battery rows use.
                bikeInfo.add(EBikeInfo(R.string.bike_ID_battery_hardware_version, bikeData.displayHardwareVersion))
                bikeInfo.add(
                    EBikeInfo(R.string.bike_ID_battery_firmware_version, bikeData.displayFirmwareVersion, isLast = true)
                )
                bikeInfo.add(EBikeInfoSectionEnd)

                // Battery section
                bikeInfo.add(EBikeInfoTitle(R.string.bike_ID_battery_title))
                bikeInfo.add(EBikeInfoSectionStart)
                val batteryHealth = bikeData.batteryHealth
                // Zero is treated like null: 0 shows "--", while 87 shows "87".
                val batteryHealthText = if (batteryHealth == null || batteryHealth == 0) "--" else batteryHealth.toString()
                bikeInfo.add(
                    EBikeInfo(
                        R.string.bike_ID_battery_maximum_capacity,
                        batteryHealthText,
                        unit = R.string.ride_live_performances_percentage_unit
                    )
                )
                // This row gets no text and the raw health value instead, so null or 0 reaches it
                // unchanged.
                bikeInfo.add(EBikeInfo(R.string.bike_ID_battery_health, null, bikeData.batteryHealth))
                val batteryMaxDuration = bikeData.batteryMaxDuration
                val batteryMaxDurationText =
                    if (batteryMaxDuration == null || batteryMaxDuration == 0L) "--" else batteryMaxDuration.toString()
                bikeInfo.add(
                    EBikeInfo(R.string.bike_ID_battery_max_duration, batteryMaxDurationText, unit = R.plurals.common_hour)
                )
                val batteryChargeCycle = bikeData.batteryChargeCycle
                val batteryChargeCycleText =
                    if (batteryChargeCycle == null || batteryChargeCycle == 0) "--" else batteryChargeCycle.toString()
                bikeInfo.add(EBikeInfo(R.string.bike_ID_battery_charge_cycle, batteryChargeCycleText))
                // Only null is replaced here, so an empty model code is shown as empty.
                bikeInfo.add(EBikeInfo(R.string.bike_ID_battery_model, bikeData.batteryModelCode ?: "--"))
                val batteryHardwareVersion = bikeData.batteryHardwareVersion
                val batteryHardwareVersionText =
                    if (batteryHardwareVersion == null || batteryHardwareVersion == "0.0" || batteryHardwareVersion == "0.0.0") "--"
                    else batteryHardwareVersion
                bikeInfo.add(EBikeInfo(R.string.bike_ID_battery_hardware_version, batteryHardwareVersionText))
                val batteryFirmwareVersion = bikeData.batteryFirmwareVersion
                val batteryFirmwareVersionText =
                    if (batteryFirmwareVersion == null || batteryFirmwareVersion == "0.0" || batteryFirmwareVersion == "0.0.0") "--"
                    else batteryFirmwareVersion
                bikeInfo.add(
                    EBikeInfo(R.string.bike_ID_battery_firmware_version, batteryFirmwareVersionText, isLast = true)
                )
                bikeInfo.add(EBikeInfoSectionEnd)

                // The whole list replaces the previous one in a single update, together with the
                // pairing flag.
                updateState { it.copy(bikeInfoList = bikeInfo, isLoading = false, isDevicePaired = showFormattedDate)}
            }
        }
        // This runs for every emission, so a null value still ends loading without touching the
        // list.
        viewModel.updateState { it.copy(isLoading = false) }
    }
}
