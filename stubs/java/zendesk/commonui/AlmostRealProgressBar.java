// Stand-in for the Zendesk Support SDK (com.zendesk:support, not served by the Maven registry here). A
// horizontal progress bar whose progress is moved by animations; the fields and members are named as the
// first commit names them.
package zendesk.commonui;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

public class AlmostRealProgressBar extends ProgressBar {
    /** Work waiting to start the next animation; null when none is waiting. */
    public Runnable e;
    /** The animation running now, or null. */
    public b a_7;
    /** The animation that finishes the bar (runs it to the end and back to the start), or null. */
    public b b;

    public AlmostRealProgressBar(Context context) {
        this(context, null);
    }

    public AlmostRealProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs, android.R.attr.progressBarStyleHorizontal);
    }

    /** An animation of the progress from one value to another over durationMillis. */
    public ObjectAnimator b(int from, int to, long durationMillis) {
        ObjectAnimator animator = ObjectAnimator.ofInt(this, "progress", from, to);
        animator.setDuration(durationMillis);
        return animator;
    }

    /** Holds one animation of the bar. */
    public static class b {
        public final Animator a;

        public b(Animator a) {
            this.a = a;
        }
    }
}
