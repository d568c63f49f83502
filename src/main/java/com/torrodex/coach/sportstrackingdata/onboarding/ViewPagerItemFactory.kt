package com.torrodex.coach.sportstrackingdata.onboarding

import android.graphics.Color
import androidx.annotation.DrawableRes
import com.torrodex.ebike.R

/**
 * Builds a [ViewPagerItem] from the slide names the help dialogs use: the icon is the image,
 * main is the content text and the primary/secondary buttons are the item's first and second
 * action.
 */
fun ViewPagerItem(
	@DrawableRes icon: Int,
	title: String,
	main: String,
	primaryBtnText: String,
	primaryBtnTextColor: Int,
	@DrawableRes primaryBtnBackground: Int,
	hasSecondaryBtn: Boolean,
	secondaryBtnText: String = "",
	secondaryBtnTextColor: Int = Color.WHITE,
	@DrawableRes secondaryBtnBackground: Int = R.drawable.bg_button_ghost,
): ViewPagerItem = ViewPagerItem(
	image = icon,
	title = title,
	content = main,
	btnText = primaryBtnText,
	btnTextColor = primaryBtnTextColor,
	btnBackground = primaryBtnBackground,
	hasSecondAction = hasSecondaryBtn,
	btnSecondText = secondaryBtnText,
	btnSecondTextColor = secondaryBtnTextColor,
	btnSecondBackground = secondaryBtnBackground,
)
