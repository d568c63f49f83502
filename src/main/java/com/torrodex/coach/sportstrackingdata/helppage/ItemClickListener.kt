/*
 * Passes a click to the listener, using the holder's position at the time of the click.
 */
package com.torrodex.coach.sportstrackingdata.helppage

import android.view.View

internal class ItemClickListener(private val listener: (Int) -> Unit, private val holder: HelpPageAdapter.HelpPageViewHolder) : View.OnClickListener {
	override fun onClick(view: View) {
		listener(holder.position)
	}
}
