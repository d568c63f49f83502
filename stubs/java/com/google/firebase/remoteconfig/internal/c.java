// Stand-in for Firebase Remote Config (com.google.firebase:firebase-config, not served by the Maven registry
// here). The fetch handler (named c, as the first commit names it): with no Remote Config server, every fetch
// completes with a response that carries no new values.
package com.google.firebase.remoteconfig.internal;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import java.util.Date;

public class c {
    /** Fetches the values of the project. */
    public Task<a> fetch() {
        return Tasks.forResult(new a(new Date(), null));
    }

    /** The response of a fetch (named a, as the first commit names it). */
    public static class a {
        private final Date fetchTime;
        private final ConfigContainer fetchedConfigs;

        a(Date fetchTime, ConfigContainer fetchedConfigs) {
            this.fetchTime = fetchTime;
            this.fetchedConfigs = fetchedConfigs;
        }

        public Date getFetchTime() {
            return fetchTime;
        }

        /** The values fetched, or null when the fetch brought nothing new. */
        public ConfigContainer getFetchedConfigs() {
            return fetchedConfigs;
        }
    }
}
