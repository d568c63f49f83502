/*
 * Runs the onboarding screen: a three-page pager with tab dots that advances by itself, plus two
 * buttons wired to click handlers. onViewCreated builds the pages from string resources and wires
 * the adapter, the page-change callback and the tab mediator. It then starts two coroutines tied
 * to the view lifecycle and observes the view model's access token. autoScroll reads the pager and
 * viewPagerItems, so it depends on onViewCreated having set both.
 */
package com.torrodex.coach.sportstrackingdata.fragment

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import com.torrodex.coach.sportstrackingdata.analytics3.AnalyticsEvent
import com.torrodex.coach.sportstrackingdata.bikedetail.FragmentCreationExtrasHelper
import com.torrodex.coach.sportstrackingdata.bikedetail.FragmentViewModelFactoryHelper
import com.torrodex.coach.sportstrackingdata.bikedetail.FragmentViewModelStoreHelper
import kotlinx.coroutines.launch
import com.torrodex.coach.sportstrackingdata.databinding.MainTabsBindingBase
import androidx.lifecycle.lifecycleScope
import com.torrodex.coach.sportstrackingdata.onboarding.ViewPagerItem
import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult
import com.torrodex.coach.sportstrackingdata.resulthandler.ActivityResultHandler
import kotlinx.coroutines.delay
import com.torrodex.coach.sportstrackingdata.uiutils.setOnSafeClickListener
import androidx.fragment.app.createViewModelLazy
import com.torrodex.ebike.R
import com.torrodex.ebike.unsorted.viewmodels.authent.AuthViewModel
import com.google.android.material.tabs.TabLayoutMediator

class IntroFragment : InjectedFragment<MainTabsBindingBase>() {
    override val layoutId = R.layout.fragment_auth

    /**
     * Created lazily on first read; the store, creation extras and factory each come from a helper
     * given this fragment.
     */
    val authViewModel by createViewModelLazy(
        AuthViewModel::class,
        { FragmentViewModelStoreHelper.fromActivity(this, "requireActivity().viewModelStore") },
        { FragmentCreationExtrasHelper.fromActivity(this, "requireActivity().defaultViewModelCreationExtras") },
        { FragmentViewModelFactoryHelper.fromActivity(this, "requireActivity().defaultViewModelProviderFactory") }
    )

    lateinit var viewPagerItems: List<ViewPagerItem>

    /**
     * Registered in the property initializer because the result API requires registration before
     * the fragment is created.
     */
    val activityLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(StartActivityForResult(), ActivityResultHandler(this))

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        inject()

        // The first page shows an intro line and a title but no body, because the adapter hides
        // empty content; the other two pages hide the intro instead.
        val itemOne = ViewPagerItem(
            R.drawable.ic_logo_full,
            intro = requireContext().getString(R.string.intro_page_title_welcome),
            title = requireContext().getString(R.string.intro_page_title),
            content = ""
        )
        val itemSecond = ViewPagerItem(
            R.drawable.ic_onboarding_track,
            intro = "",
            title = requireContext().getString(R.string.intro_page2_title),
            content = requireContext().getString(R.string.intro_page2_description)
        )
        val itemThird = ViewPagerItem(
            R.drawable.ic_onboarding_group,
            intro = "",
            title = requireContext().getString(R.string.intro_page3_title),
            content = requireContext().getString(R.string.intro_page3_description_text)
        )
        viewPagerItems = listOf(itemOne, itemSecond, itemThird)
        val adapter = IntroPagerAdapter(viewPagerItems, PageAdvanceAction(this))
        binding!!.viewPager.registerOnPageChangeCallback(PageChangeListener(this))
        binding!!.viewPager.adapter = adapter
        // attach() needs the pager to already have an adapter, so this must follow the assignment
        // above.
        TabLayoutMediator(binding!!.tabLayout, binding!!.viewPager, TabConfigurator()).attach()

        val scope = viewLifecycleOwner.lifecycleScope
        // launchWhenStarted pauses the block below STARTED and cancels it when the view lifecycle
        // is destroyed.
        scope.launchWhenStarted { AutoScrollCoroutine() }

        binding!!.actionButtonAuth.setOnSafeClickListener(LaunchAuthOnClick(this))
        binding!!.helpButtonAuth.setOnSafeClickListener(ViewClickHandler(this))

        // Using the view's lifecycle owner removes this observer with the view, so recreating the
        // view does not stack observers.
        authViewModel.accessToken.observe(viewLifecycleOwner, ObserverAdapter(LoginStateObserver(this)))

        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            AuthEventCollector()
        }

        // introShown lives in the companion, so it survives view and fragment recreation and the
        // event is tracked at most once per process from here.
        if (!introShown) {
            introShown = true
            authViewModel.trackOnce(AnalyticsEvent.OnboardingStart)
        }
    }

    // Moves to the next page after each delay, unless the page was changed in the meantime
    suspend fun autoScroll(sleepTimeMillis: Long, viewPagerItems: List<ViewPagerItem>) {
        while (true) {
            val currentPage = binding!!.viewPager.currentItem
            delay(sleepTimeMillis)
            val nextPage = if (currentPage >= this.viewPagerItems.size - 1) 0 else currentPage + 1
            // With 3 pages and page 2 before the delay, nextPage is 0; if the pager is still on 2,
            // the right side is also 0, so it jumps without animation. If the user moved to 1, the
            // right side is 2 and the jump is skipped.
            if (nextPage == if (binding!!.viewPager.currentItem + 1 < this.viewPagerItems.size) binding!!.viewPager.currentItem + 1 else 0) {
                binding!!.viewPager.setCurrentItem(nextPage, false)
            }
        }
    }

    companion object {
        var introShown = false
    }
}
