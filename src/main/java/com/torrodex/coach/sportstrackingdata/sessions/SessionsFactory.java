/*
 * Component factory that builds its object by delegating to FirebaseSessionsRegistrar, plus a
 * helper that stores int values in a registry map.
 */
package com.torrodex.coach.sportstrackingdata.sessions;

import com.torrodex.coach.sportstrackingdata.components.ComponentContainer;
import com.torrodex.coach.sportstrackingdata.components.ComponentFactory;
import com.torrodex.coach.sportstrackingdata.components.RestrictedComponentContainer;
import com.torrodex.coach.sportstrackingdata.registry.RegistryKey;
import com.torrodex.coach.sportstrackingdata.sessions.FirebaseSessionsRegistrar;

import java.util.HashMap;

public final class SessionsFactory implements ComponentFactory {
    public static void register(int value, HashMap map, RegistryKey key) {
        // A key already in the map is replaced, as with any HashMap put.
        map.put(key, new Values.IntValue(value));
    }

    @Override // com.torrodex.coach.sportstrackingdata.components.ComponentFactory
    public Object create(ComponentContainer container) {
        // The container must be a RestrictedComponentContainer, or this cast throws
        // ClassCastException.
        return FirebaseSessionsRegistrar.b((RestrictedComponentContainer) container);
    }
}
