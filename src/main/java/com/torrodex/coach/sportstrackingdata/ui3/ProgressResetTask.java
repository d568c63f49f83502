/*
 * Runnable that first clears the bar's e field, then, only if an animation is stored in a_7,
 * cancels it and builds a replacement chain of four animators in nested AnimatorSets. With no
 * stored animation, run does nothing further.
 */
package com.torrodex.coach.sportstrackingdata.ui3;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;

import zendesk.commonui.AlmostRealProgressBar;

/**
 * Cancels the running progress animation, runs the bar to 100 and fades it out,
 * then resets it to 0 and fades it back in.
 */
public final class ProgressResetTask implements Runnable {
    public final AlmostRealProgressBar progressBar;
    public final long delayMillis;

    public ProgressResetTask(AlmostRealProgressBar progressBar) {
        this.progressBar = progressBar;
        delayMillis = 300;
    }

    @Override
    public void run() {
        progressBar.e = null;
        AlmostRealProgressBar.b currentAnimation = progressBar.a_7;

        if (currentAnimation != null) {
            // Cancel before reading progress so the old animator stops changing the value the new
            // chain starts from.
            currentAnimation.a.cancel();
            progressBar.a_7 = null;
            // The current progress, e.g. 42, becomes the start value passed to b with end 100.
            int startValue = progressBar.getProgress();

            int endValue = 100;
            ObjectAnimator progressAnim1 = progressBar.b(startValue, endValue, delayMillis);
            ObjectAnimator fadeAnim1 = ObjectAnimator.ofFloat(progressBar, "alpha", 1.0f, 0.0f);
            fadeAnim1.setDuration(100);

            startValue = 100;
            endValue = 0;
            ObjectAnimator progressAnim2 = progressBar.b(startValue, endValue, 0);
            ObjectAnimator fadeAnim2 = ObjectAnimator.ofFloat(progressBar, "alpha", 0.0f, 1.0f);
            fadeAnim2.setDuration(0);

            AnimatorSet setA = new AnimatorSet();
            // The progress animator finishes before the fade-out begins.
            setA.play(progressAnim1).before(fadeAnim1);

            AnimatorSet setB = new AnimatorSet();
            setB.play(progressAnim2).before(fadeAnim2);

            AnimatorSet setFull = new AnimatorSet();
            setFull.setDuration(delayMillis);
            // setA completes before setB starts, so the reset and fade-in follow the fade-out.
            setFull.play(setA).before(setB);

            currentAnimation = new AlmostRealProgressBar.b(setFull);
            progressBar.b = currentAnimation;
            currentAnimation.a.start();
        }
    }
}
