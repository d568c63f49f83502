/*
 * Empty subclass whose whole behaviour is inherited from MapBase.
 */
package com.torrodex.coach.sportstrackingdata.maps2;

import com.torrodex.coach.sportstrackingdata.map.MapBase;

public class MapFragment extends MapBase {

}
