/*
 * First pairing setup screen. It hooks Back and initializes consent handling. Once the view
 * lifecycle has started, it waits for the consent and privacy flow. Two buttons open either the
 * bike list or the dashboard.
 */
package com.torrodex.coach.sportstrackingdata.pairing3

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.fragment.app.FragmentActivity
import com.torrodex.coach.sportstrackingdata.bikelist.PairingBikeListFragment
import com.torrodex.coach.sportstrackingdata.base.BaseActivity
import com.torrodex.coach.sportstrackingdata.databinding.PairingBindingBase
import androidx.lifecycle.lifecycleScope
import com.torrodex.coach.sportstrackingdata.tk.ConsentManager
import com.torrodex.coach.sportstrackingdata.tk.ConsentRefreshCallable
import com.torrodex.coach.sportstrackingdata.tk.InitErrorCallable
import com.torrodex.coach.sportstrackingdata.tk.NoticeHiddenListener
import com.torrodex.coach.sportstrackingdata.uiutils.setOnSafeClickListener
import com.torrodex.ebike.R
import com.torrodex.ebike.unsorted.activities.dashboard.DashboardActivity
import kotlin.coroutines.suspendCoroutine

class PairingSetupFragment :
    SetupBaseFragment<PairingBindingBase>() {

    override val layoutId = R.layout.fragment_setup_pairing

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        registerBackCallback()
        consentManager.initialize2()
        // launchWhenStarted holds the block until the view lifecycle reaches STARTED and cancels
        // it when the view is destroyed.
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            getPrivacyPolicies(requireActivity())
        }


        binding.buttonSetupPairing.setOnSafeClickListener {
            (activity as BaseActivity).replaceFragment(PairingBikeListFragment())
        }
        binding.buttonSkipPairing.setOnSafeClickListener {
            (activity as BaseActivity).run {
                startActivity(Intent(this, DashboardActivity::class.java))
                // Finishing the host after starting the dashboard removes the setup screens from
                // the back stack.
                finish()
            }
        }



    }

    private suspend fun getPrivacyPolicies(activity: FragmentActivity) {
        // The coroutine resumes only when something resumes cont, which is handed to
        // NoticeHiddenListener and InitErrorCallable; otherwise the launched block stays suspended
        // until the view lifecycle ends.
        suspendCoroutine<Unit> { cont ->
            val listener = NoticeHiddenListener(consentManager, cont)
            // onReady and onError both receive the same continuation, and a continuation may be
            // resumed at most once.
            ConsentManager.getDidomi().apply {
                onReady(ConsentRefreshCallable(this, listener, activity))
                onError(InitErrorCallable(cont))
            }
        }
    }


}
