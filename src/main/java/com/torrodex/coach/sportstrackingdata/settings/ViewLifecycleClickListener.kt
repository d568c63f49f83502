package com.torrodex.coach.sportstrackingdata.settings

import android.view.View
import kotlinx.coroutines.launch
import com.torrodex.coach.sportstrackingdata.tk.ConsentChangedListener
import com.torrodex.coach.sportstrackingdata.tk.ConsentManager
import com.torrodex.coach.sportstrackingdata.tk.PreferencesCallable
import androidx.lifecycle.lifecycleScope

/**
 * Opens the consent handling from the given fragment's life-cycle scope.
 *
 * @param fragment The settings fragment which has the click listener.
 */
internal class ViewLifecycleClickListener(private val fragment: AccountSettingsFragment) :
    View.OnClickListener {

    /**
     * Once Didomi is ready, hands it the activity together with a listener of the auth view
     * model's consent manager.
     *
     * @param view This parameter is not used.
     */
    override fun onClick(view: View?) {
        // The outer launch is tied to the view lifecycle and waits until it is ready; the inner
        // launch then runs in the fragment's own scope.
        fragment.viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            fragment.lifecycleScope.launch {
                val authViewModel = fragment.authViewModel
                val activity = fragment.requireActivity()
                val consentManager = ConsentChangedListener(authViewModel.consentManager)

                // The activity and listener are captured now, but PreferencesCallable only
                // receives them once Didomi reports ready.
                val didomi = ConsentManager.getDidomi()
                didomi.onReady(PreferencesCallable(didomi, activity, consentManager))
            }
        }
    }
}
