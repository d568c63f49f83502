package com.torrodex.coach.sportstrackingdata.resulthandler

import android.app.Activity
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.core.content.IntentCompat
import androidx.lifecycle.viewModelScope
import com.torrodex.coach.sportstrackingdata.auth2.IdentityPatchModel
import com.torrodex.coach.sportstrackingdata.fragment.IntroFragment
import com.torrodex.ebike.unsorted.viewmodels.authent.LoadAccountAction
import com.torrodex.ride.data.preference.model.UserPreference
import kotlinx.coroutines.launch

/**
 * Receives the result of the profile completion screen the intro starts. A completed profile is
 * applied like the identity of a fresh sign-in (which also navigates on); any other result drops
 * the session, the account and the consents, and ends with the Cancelled state.
 */
class ActivityResultHandler(private val fragment: IntroFragment) : ActivityResultCallback<ActivityResult> {
    override fun onActivityResult(result: ActivityResult) {
        val viewModel = fragment.authViewModel
        // The data intent may be null; the profile is then null too.
        val profile = result.data?.let {
            // IntentCompat reads the typed parcelable extra on every API level.
            IntentCompat.getParcelableExtra(it, "COMPLETE_PROFILE_UPDATED_VALUES", IdentityPatchModel::class.java)
        }
        // RESULT_OK without the extra counts as a failure, the same as a cancel.
        if (result.resultCode == Activity.RESULT_OK && profile != null) {
            viewModel.viewModelScope.launch {
                // Only the first and last name are carried over from the patch.
                viewModel.applyUserPreference(UserPreference(profile.firstname, profile.lastname))
            }
        } else {
            viewModel.viewModelScope.launch {
                LoadAccountAction(viewModel).run()
            }
        }
    }
}
