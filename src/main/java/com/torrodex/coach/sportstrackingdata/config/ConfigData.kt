package com.torrodex.coach.sportstrackingdata.config

/**
 * The BLE modules' configuration; the default one sets nothing.
 */
class ConfigData
