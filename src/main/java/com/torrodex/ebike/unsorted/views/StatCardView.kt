/*
 * A custom card view inflates its own stat layout and fills it from a StatCardValues for one of
 * three stat kinds: distance, time or ascent. The setData, bind and bindStat entry points all run
 * bindStat. It sets the progress bar, then picks texts, colours and images by card type, then
 * animates the bar and makes the card visible. The icon setters (setIcon and the iconResource
 * property) both go through setStatIcon, which only swaps the statIcon image and does not touch
 * the rest of the bound data.
 */
package com.torrodex.ebike.unsorted.views

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.torrodex.coach.sportstrackingdata.databinding.StatCardViewBinding
import com.torrodex.coach.sportstrackingdata.format.formatKilometers
import com.torrodex.coach.sportstrackingdata.format.formatShortDuration
import androidx.core.content.res.ResourcesCompat
import com.torrodex.ebike.R
import com.torrodex.ebike.unsorted.core.models.StatCardValues

/**
 * JvmOverloads creates a (Context, AttributeSet?) constructor that fills defStyleAttr with 0,
 * which is the form layout inflation calls.
 */
class StatCardView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet?, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * The layout is attached to this view during construction, so its children exist before any
     * setter or bind call, and every method here works through this one binding.
     */
    val binding = StatCardViewBinding.inflate(LayoutInflater.from(context),
        this, true)

    fun setStatIcon(iconRes: Int){
        binding.statIcon.setImageResource(iconRes)
    }

    /** Same as [setStatIcon]. */
    fun setIcon(iconRes: Int) = setStatIcon(iconRes)

    /** The icon shown on the card (the favourite star); setting it shows that icon. */
    var iconResource: Int = 0
        set(value) {
            // The value is stored before the image is set, so the getter returns the last
            // requested resource; it is 0 until first set, and the view is not touched until then.
            field = value
            setStatIcon(value)
        }

    /** Shows the given stat; same as [bindStat]. */
    fun setData(cardType: CardType, data: StatCardValues) = bindStat(cardType, data)

    /**
     * Shows the given stat; same as [bindStat].
     */
    fun bind(cardType: CardType, data: StatCardValues) = bindStat(cardType, data)

    /**
     * Each branch sets every text, colour and image it owns, so rebinding a card with a different
     * type fully restyles it. The subtitle has two cases: progress 100 or more shows the monthly
     * best text, while 99 shows the beat message with remainingValue, formatted the same way as
     * the main value.
     */
    fun bindStat(cardType: CardType, data: StatCardValues) {
        val binding = binding
        // Progress is applied before the type branch, so it is set the same way for all three
        // kinds.
        binding.progress.setProgress(data.progress)

        when(cardType){
            CardType.DISTANCE -> {
                binding.valueText.text = formatKilometers(data.currentValue)
                binding.titleText.setText(R.string.ride_live_performances_distance_title)
                if (data.progress >= 100) {
                    binding.subtitleText.setText(R.string.stats_monthly_best)
                }else{
                    binding.subtitleText.text = context.getString(R.string.stats_beat_distance_message, formatKilometers(data.remainingValue))
                }
                // The subtitle, the progress indicator and the card tint draw from the same
                // distance colour family; the track uses a separate background shade.
                binding.subtitleText.setTextColor(ColorStateList.valueOf(context.getColor(R.color.distance_stat_progress)))
                binding.progress.setIndicatorColor(ResourcesCompat.getColor(resources, R.color.distance_stat_progress, null))
                binding.progress.trackColor = ResourcesCompat.getColor(resources, R.color.distance_stat_progress_background, null)
                binding.typeIcon.setImageResource(R.drawable.ic_vtmn_riding)
                binding.decoration.setImageResource(R.drawable.decoration_stats_distance)
                binding.favoriteStatCard.backgroundTintList = ColorStateList.valueOf(context.getColor(R.color.distance_stat_card_background))
            }
            CardType.TIME -> {
                binding.valueText.text = formatShortDuration(data.currentValue)
                binding.titleText.setText(R.string.ride_live_performances_time_title)
                if (data.progress >= 100) {
                    binding.subtitleText.setText(R.string.stats_monthly_best)
                }else{
                    binding.subtitleText.text = context.getString(R.string.stats_beat_time_message, formatShortDuration(data.remainingValue))
                }
                binding.subtitleText.setTextColor(ColorStateList.valueOf(context.getColor(R.color.time_stat_progress)))
                binding.progress.setIndicatorColor(ResourcesCompat.getColor(resources, R.color.time_stat_progress, null))
                binding.progress.trackColor = ResourcesCompat.getColor(resources, R.color.time_stat_progress_background, null)
                binding.typeIcon.setImageResource(R.drawable.ic_vtmn_timer)
                binding.decoration.setImageResource(R.drawable.decoration_stats_time)
                binding.favoriteStatCard.backgroundTintList = ColorStateList.valueOf(context.getColor(R.color.time_stat_card_background))
            }
            CardType.INCLINATION -> {
                // Ascent has no shared formatter and is shown as the raw number with a metre
                // suffix, so a currentValue of 350 becomes "350 m".
                binding.valueText.text = String.format("%d m", data.currentValue)
                binding.titleText.setText(R.string.ride_live_performances_ascent_title)
                if (data.progress >= 100) {
                    binding.subtitleText.setText(R.string.stats_monthly_best)
                }else{
                    binding.subtitleText.text = context.getString(R.string.stats_beat_inclination_message, String.format("%d m", data.remainingValue))
                }
                binding.subtitleText.setTextColor(ColorStateList.valueOf(context.getColor(R.color.inclination_stat_progress)))
                binding.progress.setIndicatorColor(ResourcesCompat.getColor(resources, R.color.inclination_stat_progress, null))
                binding.progress.trackColor = ResourcesCompat.getColor(resources, R.color.inclination_stat_progress_background, null)
                binding.typeIcon.setImageResource(R.drawable.ic_vtmn_arrow_right_up)
                binding.decoration.setImageResource(R.drawable.decoration_stats_inclination)
                binding.favoriteStatCard.backgroundTintList = ColorStateList.valueOf(context.getColor(R.color.inclination_stat_card_background))
            }
        }

        // The animation starts only after the indicator and track colours for the chosen type are
        // in place.
        binding.progress.animate()

        // The card is made visible only at the end, after its content has been filled in.
        binding.favoriteStatCard.visibility = View.VISIBLE
    }

    /**
     * Each kind carries a fixed integer code separate from its ordinal, so INCLINATION has code 2
     * but ordinal 1.
     */
    enum class CardType(val code: Int){
        DISTANCE(1),
        INCLINATION(2),
        TIME(3);

        /**
         * The empty companion lets extension functions be called on the type itself, as
         * CardType.name().
         */
        companion object
    }

}
