package com.torrodex.coach.sportstrackingdata.enrollment2

/**
 * A service the IoT SDK registers in its container (IotSdkInitializer); nothing in this code
 * resolves it, and it holds nothing.
 */
class ServiceLocatorQ
