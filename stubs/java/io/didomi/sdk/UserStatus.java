// Stand-in for the Didomi consent SDK (io.didomi.sdk:android, not served by the Maven registry here). The
// user's stored choices: the vendors they turned on and off.
package io.didomi.sdk;

import java.util.Set;

public class UserStatus {
    private final Vendors vendors;

    UserStatus(Vendors vendors) {
        this.vendors = vendors;
    }

    public Vendors getVendors() {
        return vendors;
    }

    public static class Vendors {
        /**
         * Only consent is kept here; Didomi's class also lists vendors by legitimate interest.
         */
        private final Ids consent;

        Vendors(Ids consent) {
            this.consent = consent;
        }

        /** The vendors by the consent the user gave them. */
        public Ids getConsent() {
            return consent;
        }
    }

    public static class Ids {
        private final Set<String> enabled;
        private final Set<String> disabled;

        Ids(Set<String> enabled, Set<String> disabled) {
            this.enabled = enabled;
            this.disabled = disabled;
        }

        public Set<String> getEnabled() {
            return enabled;
        }

        public Set<String> getDisabled() {
            return disabled;
        }
    }
}
