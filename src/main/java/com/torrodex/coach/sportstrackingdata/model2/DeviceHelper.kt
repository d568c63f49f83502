/*
 * Declares an empty class with no members or behaviour.
 */
package com.torrodex.coach.sportstrackingdata.model2

class DeviceHelper
