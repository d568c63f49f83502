/*
 * Declares no members; MapPresenter casts its host to MapEventDispatcher.
 */
package com.torrodex.coach.sportstrackingdata.maps2;

public interface MapHost {
}
