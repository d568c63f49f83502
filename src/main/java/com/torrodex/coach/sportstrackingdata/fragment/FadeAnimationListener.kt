/*
 * Completes the icon transition on a page change. When the fade-out ends, it swaps the icon
 * background to the selected page's image and fades it back in.
 */
package com.torrodex.coach.sportstrackingdata.fragment

import android.view.animation.Animation
import android.view.animation.AnimationUtils
import com.torrodex.ebike.R

class FadeAnimationListener(val fragment: IntroFragment, val position: Int) :
    Animation.AnimationListener {
    override fun onAnimationRepeat(animation: Animation) {
    }

    override fun onAnimationEnd(animation: Animation) {
        val animationFadeIn = AnimationUtils.loadAnimation(fragment.activity, R.anim.fade_in)

        // The position must be within viewPagerItems, or indexing throws.
        fragment.binding.iconView.setBackgroundResource(fragment.viewPagerItems[position].image)
        fragment.binding.iconView.startAnimation(animationFadeIn)
    }

    override fun onAnimationStart(animation: Animation) {
    }
}
