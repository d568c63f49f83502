/*
 * Implemented by the fragment component; InjectedFragment calls injectFragment once, on its first
 * attach.
 */
package com.torrodex.coach.sportstrackingdata.livedisplay4;

public interface FragmentInjector {
    void injectFragment(LiveDisplayConnectingFragment fragment);
}
