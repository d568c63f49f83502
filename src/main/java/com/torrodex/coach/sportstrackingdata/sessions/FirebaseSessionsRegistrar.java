package com.torrodex.coach.sportstrackingdata.sessions;

import com.google.firebase.sessions.SessionGenerator;
import com.google.firebase.sessions.WallClock;
import com.torrodex.coach.sportstrackingdata.components.RestrictedComponentContainer;

import java.util.UUID;

/**
 * The session-generator factory of Firebase Sessions' registrar (served firebase-sessions keeps it as a
 * private lambda of com.google.firebase.sessions.FirebaseSessionsRegistrar): a generator on the wall
 * clock with random session ids, needing nothing from the container.
 */
public final class FirebaseSessionsRegistrar {
    private FirebaseSessionsRegistrar() {
    }

    /**
     * The container is never read. Every call builds a new generator that uses the wall clock and
     * fresh random UUIDs.
     */
    public static SessionGenerator b(RestrictedComponentContainer container) {
        return new SessionGenerator(WallClock.INSTANCE, UUID::randomUUID);
    }
}
