package com.torrodex.coach.sportstrackingdata.startup

/**
 * Marks the start of the IoT SDK's set-up (IotSdkInitializer.initialize); it holds nothing.
 */
class SdkStartup
