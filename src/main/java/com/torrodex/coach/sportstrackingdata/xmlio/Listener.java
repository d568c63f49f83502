/*
 * StreamHandler extended with a single notifyChanged callback that takes no arguments.
 */
package com.torrodex.coach.sportstrackingdata.xmlio;

import com.torrodex.coach.sportstrackingdata.xmlstream.StreamHandler;

public interface Listener extends StreamHandler {
    void notifyChanged();
}
