// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart, published on JitPack only, not served by
// the Maven registry here). Easing curves for chart animations.
package com.github.mikephil.charting.animation;

import android.animation.TimeInterpolator;

/**
 * Only Linear is defined here; the library has many more curves.
 */
public class Easing {
    public interface EasingFunction extends TimeInterpolator {
    }

    /** Constant speed. */
    public static final EasingFunction Linear = input -> input;
}
