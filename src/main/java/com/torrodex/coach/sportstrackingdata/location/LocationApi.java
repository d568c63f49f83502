package com.torrodex.coach.sportstrackingdata.location;

/**
 * Marker for the location API entry points the client hands out; it declares no members.
 */
public interface LocationApi {
}
