/*
 * Base bottom sheet for paged help content, where subclasses supply the items and react to page
 * changes. Once the view exists, it asks the activity-shared pairing view model for the selected
 * bike and, if one is found, puts that bike's drawable on every item. Only then is the pager
 * wired.
 */
package com.torrodex.coach.sportstrackingdata.helppage

import android.os.Bundle
import android.view.View
import androidx.annotation.DrawableRes
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.torrodex.coach.sportstrackingdata.base.FullHeightBottomSheetFragment
import com.torrodex.coach.sportstrackingdata.bikes.BikeModel as BikeImage
import com.torrodex.coach.sportstrackingdata.databinding.HelpPageBindingBase
import com.torrodex.coach.sportstrackingdata.onboarding.ViewPagerItem
import com.torrodex.ebike.R
import com.torrodex.ebike.ui.pairing.viewmodel.LegacyPairingViewModel
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import kotlinx.coroutines.launch

abstract class HelpPageFragment : FullHeightBottomSheetFragment<HelpPageBindingBase>() {
	companion object {
		const val DEFAULT_INDEX = 0

		internal fun HelpPageFragment.setUpPager() {
			// Needs the binding to exist, because viewPager and tabLayout read it lazily. The
			// click callback advances to the next page and wraps around.
			val adapter = HelpPageAdapter(items, WrappingPageAdvancer(this))
			// ViewPager2 keeps its inner RecyclerView in a private field
			val recyclerView = try {
				val field = ViewPager2::class.java.getDeclaredField("j")
				field.isAccessible = true
				field.get(viewPager) as RecyclerView
			} catch (e: NoSuchFieldException) {
				e.printStackTrace()
				null
			} catch (e: IllegalAccessException) {
				e.printStackTrace()
				null
			}
			// If the field lookup threw, recyclerView is null and these scroll settings are
			// skipped, but the pager still gets its adapter.
			recyclerView?.let { view ->
				view.isNestedScrollingEnabled = false
				view.overScrollMode = View.OVER_SCROLL_NEVER
			}
			viewPager.adapter = adapter
			if (items.size > 1) {
				TabLayoutMediator(tabLayout, viewPager, HelpTabConfigurator()).attach()
			} else {
				tabLayout.visibility = View.GONE
			}
			viewPager.registerOnPageChangeCallback(HelpPageChangeCallback(this))
		}
	}

	abstract val items: List<ViewPagerItem>
	val viewPager: ViewPager2 by lazy {
		binding.viewPagerHelpPage
	}
	val tabLayout: TabLayout by lazy {
		binding.tabSelectorHelpPage
	}

	private val viewModel: LegacyPairingViewModel by activityViewModels<LegacyPairingViewModel>()

	override val layoutId: Int
		get() = R.layout.fragment_help_page

	@DrawableRes
	var bikeImageKey: Int? = 0

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		// The pager is built in invokeOnCompletion, so a cancelled or failed lookup leaves it with
		// no adapter.
		viewLifecycleOwner.lifecycleScope.launch {
			val selectedBike = viewModel.selectedBike()
			if (selectedBike != null) {
				bikeImageKey = BikeImage.drawableResFor(selectedBike.image)
			} else {
				bikeImageKey = null
			}
		}.invokeOnCompletion { cause ->
			if (cause != null) return@invokeOnCompletion
			bikeImageKey?.let { intKey ->
				items.forEach { it.image = intKey }
			}
			setUpPager()
		}
	}

	abstract fun onPageSelected(position: Int)

	/** The help page binding, once the view has been created. */
	@Suppress("UNCHECKED_CAST")
	fun <T : HelpPageBindingBase> requireBinding(): T = binding as T
}
