/*
 * On each page selection, fades the icon out; FadeAnimationListener then swaps the image and fades
 * it in.
 */
package com.torrodex.coach.sportstrackingdata.fragment

import android.view.animation.AnimationUtils
import androidx.viewpager2.widget.ViewPager2
import com.torrodex.ebike.R

class PageChangeListener(val fragment: IntroFragment) : ViewPager2.OnPageChangeCallback() {

    override fun onPageSelected(position: Int) {
        val animationFadeOut = AnimationUtils.loadAnimation(fragment.activity, R.anim.fade_out)

        fragment.binding.iconView.startAnimation(animationFadeOut)
        // The listener is attached after start, but still before the end callback fires.
        animationFadeOut.setAnimationListener(FadeAnimationListener(fragment, position))
    }
}
