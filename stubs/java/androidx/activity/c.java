// androidx.activity.ComponentActivity (served, activity 1.9.3) under the minified name the first commit's
// code gives it (c), with the two pieces of its fully-drawn reporting that the served class keeps private:
// f, the reporter's callback, and j, the executor that holds the runnable it is to run on the next frame.
package androidx.activity;

import kotlin.Unit;

public class c extends ComponentActivity {

    /** The fully-drawn reporter's callback: reports the activity fully drawn. */
    public static Unit f(c owner) {
        owner.reportFullyDrawn();
        return Unit.INSTANCE;
    }

    /** Holds the runnable to run once on the next frame; b is cleared once it has run. */
    public static final class j {
        public Runnable b;
    }
}
