/*
 * Defines a memberless singleton object extending the abstract DeviceBase.
 */
package com.torrodex.coach.sportstrackingdata.model2

object DeviceBootstrap : DeviceBase()
