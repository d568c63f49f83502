/*
 * Immutable holder that keeps one Component reference, set once at construction.
 */
package com.torrodex.coach.sportstrackingdata.holder;

import com.torrodex.coach.sportstrackingdata.component.Component;

public final class ComponentHolder {

    public final Component component;

    public ComponentHolder(Component component) {
        this.component = component;
    }
}
