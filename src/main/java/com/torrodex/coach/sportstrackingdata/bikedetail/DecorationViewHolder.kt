/*
 * Holder for decoration rows, which BikeInfoAdapter never binds.
 */
package com.torrodex.coach.sportstrackingdata.bikedetail

import android.view.View
import androidx.recyclerview.widget.RecyclerView

class DecorationViewHolder(view: View) : RecyclerView.ViewHolder(view)
