// Stand-in for the Zendesk Support SDK (com.zendesk:support, not served by the Maven registry here). The
// support desk, set up with the Zendesk instance whose identity requests are sent under.
package zendesk.support;

import zendesk.core.Zendesk;

public enum Support {
    INSTANCE;

    private volatile Zendesk zendesk;

    public void init(Zendesk zendesk) {
        this.zendesk = zendesk;
    }

    public boolean isInitialized() {
        return zendesk != null;
    }
}
