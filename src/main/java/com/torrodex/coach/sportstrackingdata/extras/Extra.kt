package com.torrodex.coach.sportstrackingdata.extras

/** A field that the monitoring configuration can reset (ResetFieldAction clears it). */
interface Extra
