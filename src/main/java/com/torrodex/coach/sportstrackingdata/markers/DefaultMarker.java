/*
 * Empty final implementation of Marker, carrying no state or behavior.
 */
package com.torrodex.coach.sportstrackingdata.markers;

public final class DefaultMarker implements Marker {
}
