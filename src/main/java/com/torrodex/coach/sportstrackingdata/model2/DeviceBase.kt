/*
 * Declares an empty abstract base class; DeviceBootstrap extends it.
 */
package com.torrodex.coach.sportstrackingdata.model2

abstract class DeviceBase
