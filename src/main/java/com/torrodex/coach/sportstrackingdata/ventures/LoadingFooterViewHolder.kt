/*
 * Holder for the loading footer row; nothing is bound to it.
 */
package com.torrodex.coach.sportstrackingdata.ventures

import android.view.View
import androidx.recyclerview.widget.RecyclerView

class LoadingFooterViewHolder(view: View) : RecyclerView.ViewHolder(view)
