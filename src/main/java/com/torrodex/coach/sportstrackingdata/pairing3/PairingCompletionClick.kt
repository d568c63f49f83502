/*
 * Handles the click on the pairing-completion screen: it hands PairingCompletionWork to the view
 * model's scope on its IO dispatcher, then opens PairingActivity and finishes the current
 * activity.
 */
package com.torrodex.coach.sportstrackingdata.pairing3

import android.content.Intent
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import com.torrodex.coach.sportstrackingdata.base.BaseActivity
import com.torrodex.coach.sportstrackingdata.pairingcompletion.PairingCompletionWork
import com.torrodex.ebike.unsorted.activities.pairing.PairingActivity
import kotlinx.coroutines.launch

class PairingCompletionClick(private val fragment: PairingCompletionFragment) : (View) -> Unit {
    override fun invoke(view: View) {
        fragment.lifecycleScope.launch {
            with(fragment.viewModel) {
                // This launch returns at once, so the navigation below does not wait for
                // PairingCompletionWork to run or finish.
                viewModelScope.launch(
                    block = PairingCompletionWork(this),
                    context = ioDispatcher
                )
            }
            val activity = (fragment.activity as BaseActivity)
            activity.apply {
                startActivity(Intent(activity, PairingActivity::class.java))
                finish()
            }
        }
    }
}
