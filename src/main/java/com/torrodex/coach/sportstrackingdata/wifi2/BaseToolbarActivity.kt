package com.torrodex.coach.sportstrackingdata.wifi2

import com.torrodex.vitamin.appbars.VitaminTopBar
import com.torrodex.coach.sportstrackingdata.base.BaseActivity

/**
 * Base for screens with a VitaminTopBar and an up arrow that closes the screen.
 */
open class BaseToolbarActivity : BaseActivity() {
    /** These screens put no fragments in a container, so the window's content view stands in. */
    override val containerId: Int = android.R.id.content

    fun setUpToolbar(toolbar: VitaminTopBar) {
        setSupportActionBar(toolbar)
        val actionBar = supportActionBar
        actionBar?.setDisplayHomeAsUpEnabled(true)
        // Blank title so the toolbar shows no activity label.
        title = ""
    }

    /**
     * Final so subclasses cannot change up-navigation; finish() runs before the parent result is
     * returned.
     */
    final override fun onSupportNavigateUp(): Boolean {
        finish()
        return super.onSupportNavigateUp()
    }
}
