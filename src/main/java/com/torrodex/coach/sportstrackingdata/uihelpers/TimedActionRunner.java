/*
 * Saves the transaction's canvas state first and then calls setSize with duration; this method
 * makes no matching restore call.
 */
package com.torrodex.coach.sportstrackingdata.uihelpers;

import com.torrodex.coach.sportstrackingdata.drawing.DrawScopeTransaction;

public final class TimedActionRunner {
    public static void runTimedAction(DrawScopeTransaction target, long duration) {
        target.getCanvas().save();
        target.setSize(duration);
    }
}
