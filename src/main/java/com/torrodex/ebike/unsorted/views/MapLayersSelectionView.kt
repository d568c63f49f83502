/*
 * A picker with three map-type rows: default, satellite and terrain. Tapping a row highlights it,
 * by showing its background and colouring its label, and dims the other two rows. It then calls
 * the listener for that row. selectMapType applies the same highlight from a GoogleMap map-type
 * constant, so the picker can show the map's current type. It calls no listener.
 */
package com.torrodex.ebike.unsorted.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.torrodex.coach.sportstrackingdata.databinding.ThreeRowBindingBase
import com.torrodex.coach.sportstrackingdata.uiutils.setOnSafeClickListener
import com.torrodex.coach.sportstrackingdata.content.SystemServices
import com.torrodex.ebike.R
import com.google.android.gms.maps.GoogleMap

class MapLayersSelectionView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Because attachToParent is true, the three-row layout becomes a child of this view.
     */
    val binding = ThreeRowBindingBase.inflate(LayoutInflater.from(context), this, true)

    /**
     * Each listener is null until set. A tap on a row with no listener still moves the highlight,
     * because the call is made with ?.invoke.
     */
    var mapTypeDefaultListener: (() -> Unit)? = null
    var mapTypeSatelliteListener: (() -> Unit)? = null
    var mapTypeTerrainListener: (() -> Unit)? = null

    /** Setters for the listeners above, for callers that pass them as arguments. */
    @JvmName("putMapTypeDefaultListener")
    fun setMapTypeDefaultListener(listener: () -> Unit) {
        mapTypeDefaultListener = listener
    }

    /**
     * The JVM name is changed because the var's generated setter would have the same name and the
     * same erased parameter type.
     */
    @JvmName("putMapTypeSatelliteListener")
    fun setMapTypeSatelliteListener(listener: () -> Unit) {
        mapTypeSatelliteListener = listener
    }

    @JvmName("putMapTypeTerrainListener")
    fun setMapTypeTerrainListener(listener: () -> Unit) {
        mapTypeTerrainListener = listener
    }

    init {

        // Each handler updates the highlight before it calls its listener. The listener therefore
        // runs with the tapped row already selected.
        binding.mapTypeDefault.setOnSafeClickListener {
            binding.mapTypeDefaultBackground.setVisibility(VISIBLE)
            binding.mapTypeSatelliteBackground.setVisibility(GONE)
            binding.mapTypeTerrainBackground.setVisibility(GONE)

            // The rows match the labels in order: firstLabel is default, secondLabel is satellite,
            // thirdLabel is terrain.
            binding.firstLabel.setTextColor(SystemServices.Colors.getColor(context, R.color.vtmn_cobalt500))
            binding.secondLabel.setTextColor(SystemServices.Colors.getColor(context, R.color.vtmn_rock200))
            binding.thirdLabel.setTextColor(SystemServices.Colors.getColor(context, R.color.vtmn_rock200))

            mapTypeDefaultListener?.invoke()
        }

        binding.mapTypeSatellite.setOnSafeClickListener {
            binding.mapTypeDefaultBackground.setVisibility(GONE)
            binding.mapTypeSatelliteBackground.setVisibility(VISIBLE)
            binding.mapTypeTerrainBackground.setVisibility(GONE)

            binding.firstLabel.setTextColor(SystemServices.Colors.getColor(context, R.color.vtmn_rock200))
            binding.secondLabel.setTextColor(SystemServices.Colors.getColor(context, R.color.vtmn_cobalt500))
            binding.thirdLabel.setTextColor(SystemServices.Colors.getColor(context, R.color.vtmn_rock200))


            mapTypeSatelliteListener?.invoke()
        }

        binding.mapTypeTerrain.setOnSafeClickListener {
            binding.mapTypeDefaultBackground.setVisibility(GONE)
            binding.mapTypeSatelliteBackground.setVisibility(GONE)
            binding.mapTypeTerrainBackground.setVisibility(VISIBLE)

            binding.firstLabel.setTextColor(SystemServices.Colors.getColor(context, R.color.vtmn_rock200))
            binding.secondLabel.setTextColor(SystemServices.Colors.getColor(context, R.color.vtmn_rock200))
            binding.thirdLabel.setTextColor(SystemServices.Colors.getColor(context, R.color.vtmn_cobalt500))

            mapTypeTerrainListener?.invoke()
        }
    }

    /**
     * Resets all three rows to unselected, then highlights exactly one row.
     */
    fun selectMapType(mapType: Int) {
        // These resets use INVISIBLE, whereas a tap hides the unselected backgrounds with GONE.
        binding.mapTypeDefaultBackground.setVisibility(INVISIBLE)
        binding.mapTypeSatelliteBackground.setVisibility(INVISIBLE)
        binding.mapTypeTerrainBackground.setVisibility(INVISIBLE)

        binding.firstLabel.setTextColor(SystemServices.Colors.getColor(context, R.color.vtmn_rock200))
        binding.secondLabel.setTextColor(SystemServices.Colors.getColor(context, R.color.vtmn_rock200))
        binding.thirdLabel.setTextColor(SystemServices.Colors.getColor(context, R.color.vtmn_rock200))

        // Only the satellite and terrain constants have their own branches. Any other value, for
        // example GoogleMap.MAP_TYPE_HYBRID, falls into else and highlights the default row.
        when (mapType) {
            GoogleMap.MAP_TYPE_SATELLITE -> {
                binding.mapTypeSatelliteBackground.setVisibility(VISIBLE)
                binding.secondLabel.setTextColor(SystemServices.Colors.getColor(context, R.color.vtmn_cobalt500))
            }
            GoogleMap.MAP_TYPE_TERRAIN -> {
                binding.mapTypeTerrainBackground.setVisibility(VISIBLE)
                binding.thirdLabel.setTextColor(SystemServices.Colors.getColor(context, R.color.vtmn_cobalt500))
            }
            else -> {
                binding.mapTypeDefaultBackground.setVisibility(VISIBLE)
                binding.firstLabel.setTextColor(SystemServices.Colors.getColor(context, R.color.vtmn_cobalt500))
            }
        }
    }
}
