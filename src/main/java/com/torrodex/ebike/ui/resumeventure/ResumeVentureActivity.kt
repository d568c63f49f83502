package com.torrodex.ebike.ui.resumeventure

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.commit
import com.torrodex.coach.sportstrackingdata.resumeventure.ResumeBaseActivity
import com.torrodex.ebike.R

/**
 * Hosts the screen that offers to continue or delete a ride left unfinished.
 */
class ResumeVentureActivity : ResumeBaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.resume_venture_activity)
        // Added only on a fresh start; after recreation the restored fragment is already there.
        if (savedInstanceState == null) {
            // replace, not add, so the container never holds two copies of the fragment.
            supportFragmentManager.commit {
                replace(R.id.resume_venture_FragmentContainerView, ResumeVentureFragment())
            }
        }
    }

    companion object {
        /**
         * The activity needs no extras. The fragment reads its state from the shared view model.
         */
        fun getIntent(context: Context): Intent = Intent(context, ResumeVentureActivity::class.java)
    }
}
