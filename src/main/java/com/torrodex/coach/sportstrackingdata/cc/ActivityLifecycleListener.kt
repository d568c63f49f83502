package com.torrodex.coach.sportstrackingdata.cc

/**
 * Marks a tracking strategy that follows the activities' life cycle (through its base class's
 * activity callbacks).
 */
interface ActivityLifecycleListener
