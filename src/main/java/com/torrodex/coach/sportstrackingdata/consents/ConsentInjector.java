package com.torrodex.coach.sportstrackingdata.consents;

/**
 * Listed by the fragment component; ConsentsFragment takes no injected fields.
 */
public interface ConsentInjector {
    void injectConsent(ConsentsFragment target);
}
