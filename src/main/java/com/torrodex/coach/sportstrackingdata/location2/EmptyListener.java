/*
 * Implements LocationApi but declares no members, so it adds no behavior.
 */
package com.torrodex.coach.sportstrackingdata.location2;

import com.torrodex.coach.sportstrackingdata.location.LocationApi;

public final class EmptyListener implements LocationApi {
}
