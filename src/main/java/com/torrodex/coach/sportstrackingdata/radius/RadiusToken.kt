/*
 * Marker type for radius keys that BorderRadiusLocal.resolve turns into Dp.
 */
package com.torrodex.coach.sportstrackingdata.radius

interface RadiusToken
