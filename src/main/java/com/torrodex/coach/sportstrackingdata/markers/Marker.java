/*
 * Empty interface with no methods; DefaultMarker implements it.
 */
package com.torrodex.coach.sportstrackingdata.markers;

public interface Marker {
}
