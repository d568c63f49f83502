/*
 * Enum singleton that maps random UUID strings to engine lists so a list can be handed over by
 * key. register stores the list under a new id and returns the id. retrieveEngineList removes the
 * entry, so an id yields its list once and null afterwards, the same result as an unknown key.
 */
package com.torrodex.coach.sportstrackingdata.chat;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public enum EngineRegistry {
    INSTANCE;
    private final Map<String, List<zendesk.classic.messaging.c>> enginesRegistry;

    private EngineRegistry() {
        this.enginesRegistry = new HashMap<String, List<zendesk.classic.messaging.c>>();
    }

    public String register(List<zendesk.classic.messaging.c> list) {
        String id = UUID.randomUUID().toString();
        this.enginesRegistry.put(id, list);
        return id;
    }

    public List<zendesk.classic.messaging.c> retrieveEngineList(String key) {
        return this.enginesRegistry.remove(key);
    }
}
