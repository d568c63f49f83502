/*
 * Forwards a change in the default data-collection setting to the shared AnalyticsConnector by
 * queuing a task on its core. The event payload must be a DataCollectionDefaultChange, and the
 * connector's static instance must already be set.
 */
package com.torrodex.coach.sportstrackingdata.analytics2;

import com.torrodex.coach.sportstrackingdata.util.AnalyticsCore;
import com.torrodex.coach.sportstrackingdata.util.SetDataCollectionEnabledTask;
import com.torrodex.coach.sportstrackingdata.ys.Preconditions;
import com.torrodex.coach.sportstrackingdata.yx.Event;
import com.torrodex.coach.sportstrackingdata.yx.EventHandler;
import com.google.firebase.DataCollectionDefaultChange;

public final class DataCollectionListener implements EventHandler {

    public static final DataCollectionListener INSTANCE = new DataCollectionListener();

    @Override
    public final void handle(Event event) {
        // A payload of any other type throws ClassCastException here.
        boolean enabled = ((DataCollectionDefaultChange) event.payload).enabled;

        // transmite noua valoare implicită a colectării de date către conector
        synchronized (AnalyticsConnector.class) {
            AnalyticsConnector conectorAnalize = AnalyticsConnector.instance;
            Preconditions.checkNotNull(conectorAnalize);
            AnalyticsCore core = conectorAnalize.analytics.core;
            core.enqueue(new SetDataCollectionEnabledTask(core, enabled));
        }
    }
}
