/*
 * Renders each venture details state onto the fragment's energy screen. On success it splits the
 * timestamped data stream into time spent per assistance mode and turns each duration into a whole
 * percent of the last timestamp. It then fills a pie chart and five mode sections, wires the map
 * and layer listeners, sizes the battery charge bars and fills the equipment card. A new
 * EnergyChart is stored in fragment.mapLayerState on every success, and all later steps add to
 * that instance. Error states hide the scroll view and show the shared error layout with a retry
 * listener, and any other state only hides that error layout.
 */
package com.torrodex.coach.sportstrackingdata.venture3

import android.animation.ObjectAnimator
import android.view.View
import androidx.appcompat.widget.LinearLayoutCompat
import com.torrodex.coach.sportstrackingdata.bike5.ConnectedBikeEntity.AssistanceMode
import com.torrodex.coach.sportstrackingdata.data.EnergyChart
import com.torrodex.coach.sportstrackingdata.data.ModeTotalComparator
import com.torrodex.coach.sportstrackingdata.commonerror.CommonErrorViews
import com.torrodex.coach.sportstrackingdata.pairingsuccess.SwitchClickListener
import com.torrodex.coach.sportstrackingdata.nn.Metric
import com.torrodex.coach.sportstrackingdata.uiutils.setOnSafeClickListener
import com.torrodex.coach.sportstrackingdata.venture3.EnergyReloadRequest as RenameVentureRetryListener
import com.torrodex.coach.sportstrackingdata.venture3.EnergyReloadRetry as NoInternetRetryListener
import com.torrodex.ebike.R
import com.torrodex.ebike.unsorted.viewmodels.ventures.VentureDetailsState
import java.math.BigDecimal
import java.math.RoundingMode

class VentureEnergyStateObserver(
    private val fragment: VentureEnergyFragment
) : (VentureDetailsState) -> Unit {
    override fun invoke(state: VentureDetailsState) {
        // Hidden first for every state so an earlier error does not stay on screen; the two error
        // branches show it again.
        fragment.binding().ventureEnergyIncludeCommonError.commonErrorConstraintLayout.visibility =
            View.GONE
        when (state) {
            is VentureDetailsState.Success -> {
                val binding = fragment.binding()
                binding.ventureEnergyScrollView.visibility = View.VISIBLE
                fragment.mapLayerState = EnergyChart(null)
                val chart = fragment.mapLayerState
                // Holds the last record that carries an assistance mode, so the time after it up
                // to the final timestamp can be credited once the loop ends.
                var prevRecord: Map.Entry<Long, Map<Short, Double>>? = null
                state.dataStream?.apply {
                    // mutableMapOf keeps insertion order, so records follow the stream's iteration
                    // order; the differences below are only non-negative if that order has
                    // ascending timestamps.
                    val records = mutableMapOf<Long, Map<Short, Double>>()
                    this.forEach {
                        if (it.value.contains(Metric.ASSISTANCE_MODE.id)) {
                            records[it.key] = it.value
                        }
                    }
                    // Each gap between consecutive mode records is credited to the earlier
                    // record's mode, and the first record is credited with its own timestamp, i.e.
                    // the time from 0. Example: ECO at 100, TOUR at 400, last timestamp 1000 gives
                    // ECO 100 + 300 and TOUR 600, summing to 1000.
                    records.forEach { currentRecord ->
                        prevRecord?.let {
                            chart.addDuration(
                                it.value[Metric.ASSISTANCE_MODE.id]?.toInt(),
                                currentRecord.key - it.key
                            )
                        } ?: chart.addDuration(
                            currentRecord.value[Metric.ASSISTANCE_MODE.id]?.toInt(),
                            currentRecord.key
                        )
                        prevRecord = currentRecord
                    }
                }
                // Maximum key over the whole stream, including records without an assistance mode;
                // 0 when the stream is null or empty, which also skips the percent step below.
                val lastTimestamp = state.dataStream?.maxOfOrNull { it.key } ?: 0L
                // Credits the tail, from the last mode record to the final timestamp, to that
                // record's mode, so the durations add up to lastTimestamp.
                prevRecord?.let {
                    chart.addDuration(
                        it.value[Metric.ASSISTANCE_MODE.id]?.toInt(),
                        lastTimestamp - it.key
                    )
                }
                // Percent is duration * 100 / total rounded half up to a whole number, e.g. 450 of
                // 1000 gives 45. With total 0 the percents are not computed and keep their
                // defaults.
                lastTimestamp.toDouble().takeIf { it != 0.0 }?.let { total ->
                    chart.offTotal.percent = (BigDecimal(chart.offTotal.duration * 100 / total)
                        .setScale(0, RoundingMode.HALF_UP)).toDouble()
                    // Each mode is rounded on its own, so the percents need not sum to 100: 333,
                    // 333 and 334 of 1000 give 33 each, 99 in total.
                    chart.ecoTotal.percent = (BigDecimal(chart.ecoTotal.duration * 100 / total)
                        .setScale(0, RoundingMode.HALF_UP)).toDouble()
                    chart.tourTotal.percent = (BigDecimal(chart.tourTotal.duration * 100 / total)
                        .setScale(0, RoundingMode.HALF_UP)).toDouble()
                    chart.sportTotal.percent = (BigDecimal(chart.sportTotal.duration * 100 / total)
                        .setScale(0, RoundingMode.HALF_UP)).toDouble()
                    chart.turboTotal.percent = (BigDecimal(chart.turboTotal.duration * 100 / total)
                        .setScale(0, RoundingMode.HALF_UP)).toDouble()
                }
                // Entries and colors are appended in the same sorted order, so colour i always
                // belongs to slice i.
                chart.totals.sortedWith(ModeTotalComparator())
                    .forEach {
                        chart.chartEntries.add(
                            com.github.mikephil.charting.data.PieEntry(
                                it.percent.toFloat(),
                                fragment.getString(it.mode.nameStringRes)
                            )
                        )
                        // Needs the fragment to be attached, since requireContext throws
                        // otherwise.
                        chart.colorMode.add(fragment.requireContext().getColor(it.mode.mainColorRes))
                    }

                val dataSet = com.github.mikephil.charting.data.PieDataSet(chart.chartEntries, chart.label).apply {
                    sliceSpace = 10f
                    // Lets the chart drop the 10f gap between slices when the slices are too small
                    // to show it.
                    isAutomaticallyDisableSliceSpacing = true
                    selectionShift = 3f
                    colors = chart.colorMode
                }
                com.github.mikephil.charting.data.PieData(dataSet).apply {
                    // Values are not drawn and the formatter returns an empty string, so slices
                    // carry no text; the mode names appear only in the sections below.
                    this.dataSets.forEach { it.setDrawValues(false) }
                    val emptyLabelFormatter = EmptyLabelFormatter()
                    this.dataSets.forEach {
                        it.setValueFormatter(
                            emptyLabelFormatter
                        )
                    }
                    with(binding.pieChart) {
                        data = this@apply
                        // An 80 percent hole draws the pie as a thin ring.
                        holeRadius = 80f
                        isRotationEnabled = false
                        setDrawEntryLabels(false)
                        setUsePercentValues(false)
                        legend.isEnabled = false
                        description.isEnabled = false
                        invalidate()
                    }
                }
                com.github.mikephil.charting.animation.Easing.Linear.let {
                    // Animates the ring over 1400 ms with linear easing after the data is set.
                    binding.pieChart.animateY(1400, it)
                }

                // Second sorted pass that writes each mode's name, background and whole percent
                // into the fixed section chosen for it in its branch.
                chart.totals.sortedWith(ModeTotalComparator())
                    .forEach {
                        when (it.mode) {
                            AssistanceMode.OFF ->
                                with(binding.initialChargeSection) {
                                    title.setText(it.mode.nameStringRes)
                                    title.setBackgroundResource(it.mode.backgroundDrawableRes)
                                    percentText.text =
                                        "${it.percent.toInt()}%"
                                }

                            AssistanceMode.ECO ->
                                with(binding.remainingChargeSection) {
                                    title.setText(it.mode.nameStringRes)
                                    title.setBackgroundResource(it.mode.backgroundDrawableRes)
                                    percentText.text =
                                        "${it.percent.toInt()}%"
                                }

                            AssistanceMode.TOUR ->
                                with(binding.chargeTitleSection) {
                                    title.setText(it.mode.nameStringRes)
                                    title.setBackgroundResource(it.mode.backgroundDrawableRes)
                                    percentText.text =
                                        "${it.percent.toInt()}%"
                                }

                            AssistanceMode.SPORT ->
                                with(binding.consumptionSection) {
                                    title.setText(it.mode.nameStringRes)
                                    title.setBackgroundResource(it.mode.backgroundDrawableRes)
                                    percentText.text =
                                        "${it.percent.toInt()}%"
                                }

                            AssistanceMode.TURBO ->
                                with(binding.energyTitleSection) {
                                    title.setText(it.mode.nameStringRes)
                                    title.setBackgroundResource(it.mode.backgroundDrawableRes)
                                    percentText.text =
                                        "${it.percent.toInt()}%"
                                }
                        }
                    }

                // Listeners are set again on every success, replacing any set earlier on the same
                // views.
                with(binding) {
                    mapOverlayIcon.setOnTouchListener(VentureEnergyTouchListener(fragment))
                    ventureEnergyImageViewFullscreen.setOnSafeClickListener(EnergyTabClickListener(fragment))
                    layersSelector.setMapTypeDefaultListener(MapTypeDefaultListener(fragment))
                    layersSelector.setMapTypeSatelliteListener(MapTypeSatelliteListener(fragment))
                    layersSelector.setMapTypeTerrainListener(MapTypeTerrainListener(fragment))
                    layersIcon.setOnClickListener(SwitchClickListener(fragment, 1))
                }

                // Battery records are gathered in stream order, so the first and last give the
                // level at the start and at the end.
                val batteryRecords = mutableMapOf<Long, Map<Short, Double>>()
                state.dataStream?.apply {
                    this.forEach {
                        if (it.value.contains(Metric.BATTERY_LEVEL.id)) {
                            batteryRecords[it.key] = it.value
                        }
                    }
                    if (batteryRecords.isNotEmpty()) {
                        val first = batteryRecords.toList().first().second[Metric.BATTERY_LEVEL.id]
                        // With no battery records, from and to keep the values the new EnergyChart
                        // gave them.
                        chart.range.from = first?.toInt()

                        val last = batteryRecords.toList().last().second[Metric.BATTERY_LEVEL.id]
                        chart.range.to = last?.toInt()
                    }
                }

                // Both levels are needed to size the bars. Example: from 80 and to 55 give bar
                // weights 80 and 55, a consumption text of 25 and a remaining text of 55.
                with(chart.range) {
                    if (from != null && to != null) {
                        // Width and height are copied from the current params, and only the weight
                        // changes.
                        val lpInitial =
                            LinearLayoutCompat.LayoutParams(
                                binding.chargeBarInitial.layoutParams.width,
                                binding.chargeBarInitial.layoutParams.height,
                                from!!.toFloat()
                            )
                        val lpRemaining =
                            LinearLayoutCompat.LayoutParams(
                                binding.chargeBarRemaining.layoutParams.width,
                                binding.chargeBarRemaining.layoutParams.height,
                                to!!.toFloat()
                            )

                        binding.chargeBarInitial.layoutParams = lpInitial
                        binding.consumptionText.text = (from!! - to!!).toString()
                        binding.chargeBarRemaining.layoutParams = lpRemaining
                        binding.remainingChargeText.text = to.toString()
                    } else {
                        // Without both levels the loss is logged as a non-fatal error and the
                        // separator and charge summary are hidden.
                        fragment.logNonFatalExceptionUseCase.logNonFatal(Throwable("Venture Energy Fragment: Battery is not displayed"))
                        binding.ventureEnergyViewSeparator.visibility = View.GONE
                        binding.ventureEnergyConstraintLayoutChargeSummary.visibility = View.GONE
                    }
                }

                val equipmentImage =
                    try {
                        // getIdentifier returns 0 when no drawable has this name, and that case
                        // falls back to the default bike icon.
                        val resID = fragment.resources.getIdentifier(
                            state.equipmentImage,
                            "drawable",
                            fragment.requireContext().packageName
                        )
                        if (resID == 0) R.drawable.ic_bike_small else resID
                    } catch (e: Exception) {
                        R.drawable.ic_bike_small
                    }
                binding.equipmentCard.equipmentImage.setImageResource(equipmentImage)
                binding.equipmentCard.equipmentName.setText(state.equipmentName)
                binding.equipmentCard.root.visibility =
                    if (state.equipmentIsVisible) View.VISIBLE else View.GONE
                // energyTitleSection is the section filled for TURBO above, so this hides the
                // turbo percent when turbo mode is not visible.
                binding.energyTitleSection.root.visibility =
                    if (state.isTurboModeVisible) View.VISIBLE else View.GONE
            }
            is VentureDetailsState.RenameVentureError -> {
                val binding = fragment.binding()
                // Hides the content so only the error layout shows; retry goes through the
                // fragment's rename retry listener.
                binding.ventureEnergyScrollView.visibility = View.GONE
                CommonErrorViews.showUnknownError(
                    fragment.requireContext(),
                    binding.ventureEnergyIncludeCommonError,
                    RenameVentureRetryListener(fragment)
                )
            }

            is VentureDetailsState.NoInternet -> {
                val binding = fragment.binding()
                // Same layout as the unknown error but with the no-internet message and its own
                // retry listener.
                binding.ventureEnergyScrollView.visibility = View.GONE
                CommonErrorViews.showNoInternetError(
                    fragment.requireContext(),
                    binding.ventureEnergyIncludeCommonError,
                    NoInternetRetryListener(fragment)
                )
            }

            else -> {}
        }
    }
}
