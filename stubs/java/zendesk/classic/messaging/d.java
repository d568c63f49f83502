// Stand-in for the Zendesk classic messaging SDK (com.zendesk:messaging, not served by the Maven registry
// here), named as the first commit names its classes. The app only wires these together (its copied chat
// component); they carry what they are given and do no messaging. d: an event of the chat screen, with the
// time it happened; d.n is the one the app raises itself.
package zendesk.classic.messaging;

import java.util.Date;

public abstract class d {
    private final Date timestamp;

    protected d(Date timestamp) {
        this.timestamp = timestamp;
    }

    public Date getTimestamp() {
        return timestamp;
    }

    /** An event raised by the app's delayed sender at the given time. */
    public static class n extends d {
        public n(Date timestamp) {
            super(timestamp);
        }
    }
}
