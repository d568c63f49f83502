/*
 * Carries the Application that TimeTickFlow registers its receiver with.
 */
package com.torrodex.coach.sportstrackingdata.clock

import android.app.Application

class ClockContext(val application: Application)
