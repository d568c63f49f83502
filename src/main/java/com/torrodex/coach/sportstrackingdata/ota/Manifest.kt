package com.torrodex.coach.sportstrackingdata.ota

/**
 * Empty typed interface used to discriminate the different versions of Manifest files.
 */
interface Manifest
