// Stand-in for the Zendesk Support SDK (com.zendesk:support, not served by the Maven registry here). Holds
// the identity requests are sent under; there is no Zendesk server.
package zendesk.core;

public enum Zendesk {
    INSTANCE;

    private volatile AnonymousIdentity identity;

    public void setIdentity(AnonymousIdentity identity) {
        this.identity = identity;
    }

    /** The identity last set, or null. */
    public AnonymousIdentity getIdentity() {
        return identity;
    }
}
