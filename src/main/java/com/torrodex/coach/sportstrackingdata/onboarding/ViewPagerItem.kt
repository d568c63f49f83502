/*
 * Describes one pager page: an image, texts and two button styles that default to white text on a
 * ghost background. Only image is mutable, and hasSecondAction defaults to false.
 */
package com.torrodex.coach.sportstrackingdata.onboarding

import android.graphics.Color
import androidx.annotation.DrawableRes
import com.torrodex.ebike.R

data class ViewPagerItem(
	var image: Int,
	val intro: String = "",
	val bigTitle: String = "",
	val title: String = "",
	val content: String = "",
	val btnText: String = "",
	val btnTextColor: Int = Color.WHITE,
	@DrawableRes val btnBackground: Int = R.drawable.bg_button_ghost,
	val hasSecondAction: Boolean = false,
	val btnSecondText: String = "",
	val btnSecondTextColor: Int = Color.WHITE,
	@DrawableRes val btnSecondBackground: Int = R.drawable.bg_button_ghost,
)
