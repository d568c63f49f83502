/*
 * An empty open class with no state, usable only as a base type.
 */
package com.torrodex.coach.sportstrackingdata.iot3

public open class IotSettings
